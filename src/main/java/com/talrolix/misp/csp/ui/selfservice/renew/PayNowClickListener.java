/*
 * Click handler that opens RenewallPayActivity from the renewal detail screen. It passes the
 * selected pay items, the premium text, the policy code and this activity's class name.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class PayNowClickListener implements View.OnClickListener {

	final RenewalPaymentDetailActivity activity;

	PayNowClickListener(RenewalPaymentDetailActivity acitvity) {
		this.activity = acitvity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(this.activity, RenewallPayActivity.class);
		// selectedPayItems is cast to Serializable; RenewallPayActivity reads it back as a List of
		// PayItemVO.
		intent.putExtra("payList",
				(Serializable) this.activity.selectedPayItems);
		// The premium is passed as the text of the total the confirmation showed.
		intent.putExtra("prem", this.activity.actualPremText);
		intent.putExtra("policyCode", this.activity.detailVO.getPolicyCode());
		// RenewallPayActivity compares this name with RenewalPaymentDetailActivity's to pick the
		// renewal path, which sets payType 2 and reads payList and policyCode.
		intent.putExtra("className", RenewalPaymentDetailActivity.class.getName());
		this.activity.startActivity(intent);
	}

}
