/*
 * Opens the unit-linked query screen for a tapped row of the wealth manager's unit-link list,
 * passing a fixed title and the row's policy code.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkPolicyItemVO;
import com.talrolix.misp.csp.ui.ownerpolicy.finance.FinanceUnitLinkQueryActivity;

/**
 * 财富管理 - 投连险保单列表
 */
class UnitLinkPolicyItemClickListener implements AdapterView.OnItemClickListener {

	final WealthManagerActivity activity;

	UnitLinkPolicyItemClickListener(WealthManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the policy code is forwarded, unlike the omni listener, which also sends policy id
		// and isAppPolicy; position 0 counts as a real row.
		FinanceUnitLinkPolicyItemVO itemVO = (FinanceUnitLinkPolicyItemVO) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity, FinanceUnitLinkQueryActivity.class);
		intent.putExtra("titleName", "投连险查询");
		intent.putExtra("policyCode", itemVO.getPolicyCode());
		activity.startActivity(intent);
	}
}
