/*
 * Loads the next page of the underwritten policy list when its paging list asks for more.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.util.Log;

import com.talrolix.android.ui.widget.PagingListView;

/**
 * 保单中心 - 保单管理 - 加载更多（承保）
 */
class PolicyInsuredLoadListener implements PagingListView.OnLoadListener {

	final PolicyManagerActivity activity;

	PolicyInsuredLoadListener(PolicyManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		Log.i(PolicyManagerActivity.TAG, "llistview onLoad...");
		// currentState and currentController are switched to the insured list before the check, so
		// the activity's shared fields change even when no request goes out; after page 3 it
		// requests page 4.
		activity.currentState = activity.insuredState;
		activity.currentController = activity.controllers.get(activity.currentState);
		if (activity.currentController != null) {
			if (activity.currentController.isCallLoadMore()) {
				Log.e(PolicyManagerActivity.TAG, "onLoad  pageNumber:" + (activity.currentController.getPageNumber() + 1));
				activity.requestPolicyList((activity.currentController.getPageNumber() + 1), activity.insuredState);
			}
		}
	}
}
