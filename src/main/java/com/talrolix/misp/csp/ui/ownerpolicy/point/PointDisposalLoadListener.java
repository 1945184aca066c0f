/*
 * Load-more callback for the points list: when the activity's paging controller allows another
 * load, it asks for the page after the current one, e.g. page 3 after page 2.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.point;

import com.talrolix.android.ui.widget.PagingListView;

class PointDisposalLoadListener implements PagingListView.OnLoadListener{
	final PointDisposalActivity activity;
	PointDisposalLoadListener(PointDisposalActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onLoad() {
		if(activity.pagingController.isCallLoadMore()){
			activity.loadPoints(activity.pagingController.getPageNumber()+ 1);
		}
	}
}
