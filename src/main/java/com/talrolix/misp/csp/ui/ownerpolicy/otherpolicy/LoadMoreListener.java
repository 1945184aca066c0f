/*
 * Answers the paging list's load request by fetching the page after the current one, if the paging
 * controller allows more.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import com.talrolix.android.ui.widget.PagingListView;

class LoadMoreListener implements PagingListView.OnLoadListener{
	final OtherPolicyListAcitivity activity;

	LoadMoreListener(OtherPolicyListAcitivity activity){
		this.activity = activity;
	}
	@Override
	public void onLoad() {
		// 查询并且更新数据
		if (activity.pagingController.isCallLoadMore()) {
			// With page 2 loaded, this requests page 3.
			activity.loadPolicies(activity.pagingController.getPageNumber() + 1);
		}
	}
}
