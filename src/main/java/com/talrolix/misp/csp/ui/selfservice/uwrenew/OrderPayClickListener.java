/*
 * Starts the renewal payment screen for the order shown in UWOrderDetailActivity, but only once
 * the agreement box is ticked. The premium comes from renewDetail, so nothing happens until a
 * successful detail reply has arrived; an unticked box shows a toast instead.
 */
package com.talrolix.misp.csp.ui.selfservice.uwrenew;

import android.content.Intent;
import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.renew.vo.PayItemVO;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewalPaymentDetailActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;

import java.util.ArrayList;

class OrderPayClickListener implements View.OnClickListener {
	final UWOrderDetailActivity activity;
	OrderPayClickListener(UWOrderDetailActivity order) {
		this.activity = order;
	}
	@Override
	public void onClick(View v) {
		if (activity.agreeCheck.isChecked()) {
			// No message is shown when the detail is still missing.
			if (activity.renewDetail != null) {
				Intent intent = new Intent(activity, RenewallPayActivity.class);
				intent.putExtra("policyCode", activity.policyCode);
				intent.putExtra("policyPeriod", activity.policyPeriod);
				intent.putExtra("prem", activity.renewDetail.getSumPrem());
				// The payment screen pays one policy's periods ("2") when told it comes from a period list.
				intent.putExtra("className", RenewalPaymentDetailActivity.class.getName());
				// A one-element list that carries only the policy period; ArrayList selects the
				// Serializable putExtra overload.
				ArrayList<PayItemVO> payList = new ArrayList<PayItemVO>();
				payList.add(new PayItemVO());
				payList.get(0).setPolicyPeriod(activity.policyPeriod);
				intent.putExtra("payList", payList);
				activity.startActivity(intent);
			}
		} else {
			ToastUtil.showLong(activity, "请您确认订单信息");
		}
	}
}
