/*
 * Loads the next page of the not-yet-underwritten policy list when its paging list asks for more,
 * mirroring the insured loader.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.util.Log;

import com.talrolix.android.ui.widget.PagingListView;

/**
 * 保单中心 - 保单管理 - 加载更多（未承保）
 */
class PolicyUninsuredLoadListener implements PagingListView.OnLoadListener {

	final PolicyManagerActivity activity;

	PolicyUninsuredLoadListener(PolicyManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		// Switching currentState first makes the shared currentController refer to this list, and
		// that switch stays even when no page is requested.
		activity.currentState = activity.uninsuredState;
		Log.i(PolicyManagerActivity.TAG, "listviewUn onLoad...");
		activity.currentController = activity.controllers.get(activity.currentState);
		if (activity.currentController != null) {
			if (activity.currentController.isCallLoadMore()) {
				activity.requestPolicyList(activity.currentController.getPageNumber() + 1, activity.uninsuredState);
			}
		}
	}
}
