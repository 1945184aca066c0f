/*
 * Opens the universal-life query screen for a tapped row of the wealth manager's omni list,
 * forwarding the row's policy id, policy code and isAppPolicy value under a fixed title.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.finance.vo.FinanceOmniPolicyItemVO;
import com.talrolix.misp.csp.ui.ownerpolicy.finance.FinanceOmniQueryActivity;

/**
 * 财富管理 - 万能险保单列表
 */
class OmniPolicyItemClickListener implements AdapterView.OnItemClickListener {

	final WealthManagerActivity activity;

	OmniPolicyItemClickListener(WealthManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unlike the profit list, position 0 is used too, so every row, including the first, must
		// be a FinanceOmniPolicyItemVO.
		FinanceOmniPolicyItemVO itemVO = (FinanceOmniPolicyItemVO) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity, FinanceOmniQueryActivity.class);
		intent.putExtra("titleName", "万能险查询");
		intent.putExtra("policyId", itemVO.getPolicyId());
		intent.putExtra("policyCode", itemVO.getPolicyCode());
		intent.putExtra("isAppPolicy", itemVO.getIsAppPolicy());
		activity.startActivity(intent);
	}
}
