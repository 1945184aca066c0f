/*
 * Makes tapped text open PromptActivity from the held renewal payment activity, passing that
 * activity's class name as the comeFrom extra.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talrolix.misp.csp.ui.selfservice.accountChange.PromptActivity;

class PromptClickableSpan extends ClickableSpan {

	final RenewallPayActivity	activity;

	PromptClickableSpan(RenewallPayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View widget) {
		// 跳转到提示页面
		Intent intent = new Intent(activity, PromptActivity.class);
		// The extra carries the fully qualified name of RenewallPayActivity.
		intent.putExtra("comeFrom", RenewallPayActivity.class.getName());
		activity.startActivity(intent);

	}
}
