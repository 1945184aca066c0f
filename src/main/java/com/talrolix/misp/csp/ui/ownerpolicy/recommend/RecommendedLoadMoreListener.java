/*
 * Load-more callback for the recommended customers list: if the activity's paging controller
 * allows it, it calls loadCustomers with the current page number plus one.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import com.talrolix.android.ui.widget.PagingListView;

class RecommendedLoadMoreListener implements PagingListView.OnLoadListener{
	final RecommendedManagementActivity activity;
	RecommendedLoadMoreListener(
			RecommendedManagementActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onLoad() {
		if(activity.pagingController.isCallLoadMore()){
			activity.loadCustomers(activity.pagingController.getPageNumber()+ 1);
		}
	}
}
