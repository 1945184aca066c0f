/*
 * Routes a tapped order row to one of two insurance screens: orders whose isGoDetail is true open
 * InsuranceDetermineActivity, all others open InsuranceActivity. Both intents carry the order id
 * and this activity's simple class name as the className extra.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.order.vo.OrderListItemVO;
import com.talrolix.misp.csp.ui.insure.InsuranceActivity;
import com.talrolix.misp.csp.ui.insure.InsuranceDetermineActivity;

/**
 * 保单中心 - 我的订单 - 点击
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

	final OrderManagerActivity activity;

	OrderItemClickListener(OrderManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OrderListItemVO itemVO = (OrderListItemVO) parent.getAdapter().getItem(position);
		// A null item from the adapter is ignored, so the tap then does nothing.
		if (itemVO != null) {
			if (itemVO.isGoDetail()) {
				Intent intent = new Intent(activity, InsuranceDetermineActivity.class);
				intent.putExtra("orderId", itemVO.getOrderId());
				intent.putExtra("className", OrderManagerActivity.class.getSimpleName());
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent(activity, InsuranceActivity.class);
				intent.putExtra("orderId", itemVO.getOrderId());
				intent.putExtra("className", OrderManagerActivity.class.getSimpleName());
				activity.startActivity(intent);
			}
		}
	}

}
