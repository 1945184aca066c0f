/*
 * Handles the reply to a verification-code request on RegistUserActivity and starts or restarts
 * the resend countdown. retryState is 0 before the first send, 1 while counting down and 2 when
 * the button may resend. verifyCodeSent records that countdownTask has been scheduled, so the
 * resend path does not hand it to the timer again, which java.util.Timer would reject.
 */
package com.talrolix.misp.csp.ui.more;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.vo.CommonResponseVO;

class RegistCodeHandler extends Handler {
    final RegistUserActivity activity;

    RegistCodeHandler(RegistUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loading dialog is dismissed for every message, including those that are not a
        // CommonResponseVO.
        LoadingDialog.dismiss();
        if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
            CommonResponseVO res = (CommonResponseVO) msg.obj;
            if ("200".equals(res.getCode())) {
                ToastUtil.showLong(activity,"验证码已发送至您的手机");
                if (activity.retryState == 0) { // 第一次发送验证码
                    activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
                    activity.retryState = 1;
                    activity.verifyCodeSent = true;
                } else if (activity.retryState == 2) { //重发按钮倒计时
                    if (!activity.verifyCodeSent) {
                        activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
                        activity.verifyCodeSent = true;
                    }
                    // Setting 180 restarts the count on the task that is already running.
                    // CountdownTask posts this field and decrements it on each run.
                    activity.remainingSeconds = 180;
                    activity.retryState = 1;
                }
            } else {
                ToastUtil.showLong(activity,res.getShowMessage());
                // -2 is the value at which CountdownTask stops posting ticks. retryState 2 lets
                // the send-code listener's resend branch run again, and the button returns to its
                // resend look.
                activity.remainingSeconds = -2;
                activity.retryState = 2;
                activity.sendCodeView.setBackgroundResource(R.drawable.dynamic_bluebg);
                activity.sendCodeView.setText("");
            }
        }
    }
}
