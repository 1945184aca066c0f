/*
 * Forwards a tap on a policy row to the activity's onPolicyItemClick with parent, view and
 * position, dropping the row id, exactly as PolicyManagerItemClickListener does.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.view.View;
import android.widget.AdapterView;

/**
 * 保单中心 - 保单管理 - 点击
 */
class PolicyManagerAltItemClickListener implements AdapterView.OnItemClickListener {

	final PolicyManagerActivity activity;

	PolicyManagerAltItemClickListener(PolicyManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onPolicyItemClick(parent, view, position);
	}
}
