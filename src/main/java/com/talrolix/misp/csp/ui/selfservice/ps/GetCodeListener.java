/*
 * Requests a verification code for the activity's telephone when tapped, greying the code input's
 * text and hint first.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.view.View;

class GetCodeListener implements View.OnClickListener {
	final SurrenderDetailActivity activity;

	GetCodeListener(SurrenderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.verifyCodeInput.setHintTextColor(0xffcbcbcb);
		activity.verifyCodeInput.setTextColor(0xffcbcbcb);
		// A request is sent only in state 0 (never requested) or 2 (expired or failed). In state 1
		// a countdown is running, so the tap is ignored.
		switch (activity.countdownCounter) {
			case 0:
				activity.requestVerifyCode(activity.telephone);
				break;
			case 2:
				activity.requestVerifyCode(activity.telephone);
				break;
			default:
				break;
		}
	}
}
