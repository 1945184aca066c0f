/*
 * Handles the paging list's load-more event by asking SurrenderListAcitivty for the page after the
 * current one.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import com.talrolix.android.ui.widget.PagingListView;

class LoadMoreListener implements PagingListView.OnLoadListener {
	final SurrenderListAcitivty activity;

	LoadMoreListener(SurrenderListAcitivty acitivty) {
		this.activity = acitivty;
	}

	/**
	 * 加载更多时的响应监听器
	 */
	@Override
	public void onLoad() {
		// The null check covers the case where no paging controller has been set yet. The request
		// is made only when the controller allows another load, for example asking for page 3 when
		// page 2 is current.
		if (activity.pagingController != null
				&& activity.pagingController.isCallLoadMore()) {
			activity.requestPolicyList(activity.pagingController.getPageNumber() + 1);
		}
	}
}
