/*
 * Greys the code input and asks the activity to send a verification code, but only in mode 0
 * (first request) and mode 2 (ask again). In mode 1, while a code is outstanding, the tap does
 * nothing.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;
import android.view.View.OnClickListener;

/*
 * 获取验证码任务
 */
class VerifyCodeClickListener implements OnClickListener {

	final RenewallPayActivity	activity;

	VerifyCodeClickListener(RenewallPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//输入框hint及文字设为灰色
		activity.codeInput.setHintTextColor(0xFFCBCBCB);
		activity.codeInput.setTextColor(0xFFCBCBCB);
		switch (activity.elapsedSeconds) {
			case 0:
				activity.sendVerifyCode();
				break;
			case 2:// 再次获取验证码
				activity.sendVerifyCode();
				break;
			default:
				break;
		}
	}
}
