/*
 * Posts the activity's countdownSeconds to messageHandler once per timer run, then decrements it.
 * Posting stops once the value reaches -2.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final SurrenderDetailActivity activity;

	CountdownTask(SurrenderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 判断是否到了倒计时的时间停止条件
		if (activity.countdownSeconds > -2) {
			// sendEmptyMessage hands the count to the main thread as msg.what. Starting from 180,
			// the ticks sent are 180, 179, …, 0, -1; after -1 the value is -2 and nothing more is
			// sent.
			activity.messageHandler.sendEmptyMessage(activity.countdownSeconds);
			activity.countdownSeconds--;
		}
	}
}
