/*
 * Opens the profit details screen for a tapped row of the policy profit list, passing that row's
 * policy id as the policyId extra.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.order.vo.PolicyProfitDetailVO;
import com.talrolix.misp.csp.ui.ownerpolicy.finance.FinancialDetailsActivity;

/**
 * 保单收益列表点击，打开收益详情
 */
class FinancialItemClickListener implements AdapterView.OnItemClickListener {

	final FinancialManagerActivity activity;

	FinancialItemClickListener(FinancialManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 never opens details; every later position is cast to PolicyProfitDetailVO, so
		// the adapter must return that type from position 1 on.
		if (position > 0) {
			PolicyProfitDetailVO detailVO = (PolicyProfitDetailVO) parent.getAdapter().getItem(position);
			Intent intent = new Intent(activity, FinancialDetailsActivity.class);
			intent.putExtra("policyId", detailVO.getPolicyId());
			activity.startActivity(intent);
		}
	}

}
