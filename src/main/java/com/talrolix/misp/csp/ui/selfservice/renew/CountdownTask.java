/*
 * Timer task the payment screen runs once a second. It posts the countdown value to the activity's
 * handler as the message code and then decrements it.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import java.util.TimerTask;

/*
 * 倒计时处理
 */
class CountdownTask extends TimerTask {

	final RenewallPayActivity	activity;

	CountdownTask(RenewallPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posting stops at -2, so the last tick sent is -1, which the handler treats as the end of
		// the countdown.
		if (activity.countdownSeconds > -2) {
			/*
			 * 发送一个空的Message，用于倒计时显示
			 */
			activity.handler.sendEmptyMessage(activity.countdownSeconds);

			activity.countdownSeconds--;
		}

	}
}
