/*
 * Loads the next page of the order list for the tab named by currentState when the paging list
 * asks for more.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.util.Log;

import com.talrolix.android.ui.widget.PagingController;
import com.talrolix.android.ui.widget.PagingListView;

/**
 * 保单中心 - 我的订单 - 加载更多
 */
class OrderLoadListener implements PagingListView.OnLoadListener {

	final OrderManagerActivity activity;

	OrderLoadListener(OrderManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoad() {
		Log.i(OrderManagerActivity.TAG, "onLoad...");
		// With no controller for that state, or when it reports no load is due, nothing is sent;
		// after page 2 it asks for page 3.
		PagingController controller =  activity.controllers.get(activity.currentState);
        if (controller != null) {
            if (controller.isCallLoadMore()) {
            	activity.requestOrders(controller.getPageNumber() + 1, activity.currentState);
            }
        }
	}
}
