/*
 * Drives ChangePhoneNumberActivity's send-code button from two kinds of message: a MapResponseVO
 * reply to a code request, or a tick whose what field is the seconds left. elapsedSeconds works as
 * a small state: 0 before any send, 1 while counting down, and 2 once the button may resend. The
 * sending flag guards scheduling of the activity's countdownTask, because java.util.Timer rejects
 * a TimerTask that is already scheduled.
 */
package com.talrolix.misp.csp.ui.more;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.web.response.MapResponseVO;

/**
 * 按钮倒计时显示的处理类
 */
class CountdownHandler extends Handler {
    final ChangePhoneNumberActivity activity;

    CountdownHandler(ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.obj instanceof MapResponseVO) { // 处理发送验证码的后的返回消息
            LoadingDialog.dismiss();
            MapResponseVO res = (MapResponseVO) msg.obj;
            // The reply code is parsed as an int and compared with 200; any other code takes the
            // failure branch.
            if (Integer.parseInt(res.getCode()) == 200) {
                // 获取验证码成功
                ToastUtil.showLong(activity, "验证码已发送至您的手机");
                if (activity.elapsedSeconds == 0) { // 第一次发送验证码
                    activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
                    activity.elapsedSeconds = 1;
                    activity.sending = true;
                } else if (activity.elapsedSeconds == 2) { //重发按钮倒计时
                    if (!activity.sending) {
                        activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
                        activity.sending = true;
                    }
                    // On a resend the count goes back to 180, the top of the range the tick branch
                    // below displays, and the state returns to counting.
                    activity.countdownSeconds = 180;
                    activity.elapsedSeconds = 1;
                }
            } else { //发送验证码失败
                ToastUtil.showLong(activity, res.getShowMessage());
                // A failure sets the count to -2 and the state to 2, so the button is restored and
                // the user can ask again.
                activity.countdownSeconds = -2;
                activity.elapsedSeconds = 2;
                activity.sendCodeView.setBackgroundResource(R.drawable.dynamic_bluebg);
                activity.sendCodeView.setText("");
            }
        } else if (msg.what >= 0 && msg.what <= 180) {
            activity.sendCodeView.setBackgroundResource(R.drawable.verifycode_bg_gray);
            activity.sendCodeView.setText("倒计时 " + msg.what);
        } else if (msg.what < 0) {
            activity.elapsedSeconds = 2;
            activity.sendCodeView.setBackgroundResource(R.drawable.dynamic_bluebg);
            activity.sendCodeView.setText("");
        }
    }
}
