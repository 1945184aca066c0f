/*
 * Handles two kinds of message for the payment screen: a CommonResponseVO reply to the
 * verification code request, and countdown ticks from the timer task whose message code is the
 * seconds left. It shares state with the activity. elapsedSeconds works as a mode: 0 before the
 * first request, 1 while a code is outstanding, 2 when the user may ask again. codeSent records
 * that the countdown task has been scheduled, and countdownSeconds drives the button label.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.vo.CommonResponseVO;

//Handler处理方法验证码主要控制ui倒计时等
class RenewallPayHandler extends Handler {

	final RenewallPayActivity	activity;

	RenewallPayHandler(RenewallPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		//收到验证码请求的返回
		if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
			// Any code reply closes the loading dialog, whether it succeeded or not.
			LoadingDialog.dismiss();
			CommonResponseVO responseVO = (CommonResponseVO) msg.obj;
			//返回200代表成功，其他情况的均是不成功
			if (Integer.parseInt(responseVO.getCode()) == 200) {
				/*
				 * 下发成功后toast提示
				 */
				ToastUtil.showLong(activity, "验证码已发送至您的手机");
				// The first success schedules the countdown task at once and then every second,
				// and moves to mode 1 so further taps on the code button are ignored.
				if (activity.elapsedSeconds == 0) { // 初次获取验证码
					//倒计时任务
					activity.timer.schedule(activity.countdownTask, 0, 1000);
					/*
					 * 改变elapsedSeconds的值，点击后直接进入提交验证码任务
					 */
					activity.elapsedSeconds = 1;
					activity.codeSent = true;
				} else if (activity.elapsedSeconds == 2) {// 再次获取验证码
					/*
					 * 重新获取验证码，并且倒计时要从第一次初始化确认的状态启动
					 */
					if (!activity.codeSent) {
						// A TimerTask can be scheduled only once, so codeSent keeps a retry from
						// scheduling the same task again.
						activity.timer.schedule(activity.countdownTask, 0, 1000);
						activity.codeSent = true;
					}
					// Setting 180 restarts the countdown on the task that is already running.
					activity.countdownSeconds = 180;
					/*
					 * 改变elapsedSeconds的值，点击后直接进入提交验证码任务
					 */
					activity.elapsedSeconds = 1;
				}
			} else {
				// On failure the countdown is set to -2, which stops the task from posting, and
				// mode 2 lets the button ask again.
				ToastUtil.showLong(activity, responseVO.getShowMessage());
				// 下发失败则显示重新获取验证码按钮
				activity.countdownSeconds = -2;
				activity.elapsedSeconds = 2;
				activity.getCodeButton.setBackgroundResource(R.drawable.get_code_again);
				activity.getCodeButton.setText("");
			}
		} else {// 按钮上的倒计时处理
			// Ticks 0 to 180 show the remaining seconds; the -1 tick sent just before the task
			// stops switches to mode 2 and the get-again image.
			if (msg.what >= 0 && msg.what <= 180) {
				activity.getCodeButton.setBackgroundResource(R.drawable.count_down);
				activity.getCodeButton.setText("倒计时 " + msg.what);
			} else if (msg.what < 0) {
				activity.elapsedSeconds = 2;
				activity.getCodeButton.setBackgroundResource(R.drawable.get_code_again);
				activity.getCodeButton.setText("");
			}
		}
	}
}
