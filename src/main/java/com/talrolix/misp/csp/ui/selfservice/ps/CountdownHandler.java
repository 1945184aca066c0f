/*
 * Runs on the main thread and updates the verification-code button from two kinds of messages. One
 * kind is the server reply, carried as a CommonResponseVO in msg.obj; the other is the countdown
 * tick posted by CountdownTask, with the remaining seconds in msg.what. It drives the activity's
 * countdownCounter state: 0 means no code has been requested yet, 1 means a countdown is running,
 * and 2 means it expired or failed and a new request is allowed. GetCodeListener reads this state
 * to decide whether a tap sends a request.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.vo.CommonResponseVO;

class CountdownHandler extends Handler {
	final SurrenderDetailActivity activity;

	CountdownHandler(SurrenderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 验证码响应处理
		if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
			LoadingDialog.dismiss();
			CommonResponseVO vo = (CommonResponseVO) msg.obj;
			if (Integer.parseInt(vo.getCode()) == 200) {
				ToastUtil.showLong(
						activity,
						"验证码已发送至您的手机");
				// For a first success the timer starts, firing every 1000 ms from whatever
				// countdownSeconds the activity already holds. isSending records that the task is
				// scheduled, so a later resend does not schedule it again.
				if (activity.countdownCounter == 0) {
					activity.timer.schedule(activity.countdownTask, 0, 1000);
					activity.countdownCounter = 1;
					activity.isSending = true;
				} else if (activity.countdownCounter == 2) {
					// On a resend the task is scheduled only if it is not already running.
					// Resetting countdownSeconds to 180 restarts the ticks, because CountdownTask
					// resumes posting once the value is above -2.
					if (!activity.isSending) {
						activity.timer.schedule(activity.countdownTask, 0, 1000);
						activity.isSending = true;
					}
					activity.countdownSeconds = 180; // 从180秒相当于3分钟
					activity.countdownCounter = 1;
				}
			} else {
				ToastUtil.showLong(
						activity,
						vo.getShowMessage());
				// Setting -2 stops CountdownTask from posting further ticks. State 2 lets the next
				// tap request a new code.
				activity.countdownSeconds = -2;
				activity.countdownCounter = 2;
				activity.getCodeView
						.setBackgroundResource(R.drawable.common_input_normal_disabel2);
				activity.getCodeView.setText("");
			}
		} else if (msg.what >= 0 && msg.what <= 180) {
			// A tick from 0 to 180 shows the remaining seconds. For example, what=57 shows "倒计时
			// 57".
			activity.getCodeView
					.setBackgroundResource(R.drawable.common_input_normal);
			activity.getCodeView.setText("倒计时 " + msg.what);
		} else if (msg.what < 0) {
			// Only the final tick, -1, reaches here from the task. It ends the countdown and
			// re-enables requesting a code by setting state 2.
			activity.countdownCounter = 2;
			activity.getCodeView
					.setBackgroundResource(R.drawable.common_input_normal_disabel2);
			activity.getCodeView.setText("");
		}
	}
}
