/*
 * Forwards a tap on a policy row to PolicyManagerActivity.onPolicyItemClick with parent, view and
 * position; the row id is not passed on.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.view.View;
import android.widget.AdapterView;

/**
 * 保单中心 - 保单管理 - 点击
 */
class PolicyManagerItemClickListener implements AdapterView.OnItemClickListener {

	final PolicyManagerActivity activity;

	PolicyManagerItemClickListener(PolicyManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onPolicyItemClick(parent, view, position);
	}
}
