/*
 * Drives the verification-code screen from two kinds of message: server replies that carry a
 * CommonResponseVO, and countdown ticks from CountdownTask, whose what is the remaining seconds. A
 * successful reply starts the one-second timer on the first send, or resets the count to 180 on a
 * resend. A failed reply or a negative tick shows the resend background and sets elapsedSeconds to
 * 2, which ResendCodeClickListener accepts.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.vo.CommonResponseVO;

class VerifyCodeHandler extends Handler {

    final NoticeAddressDetailActivity activity;

    VerifyCodeHandler(NoticeAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Replies are checked first, so a reply message is never taken for a tick.
        if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
            LoadingDialog.dismiss();
            final CommonResponseVO repvo = (CommonResponseVO) msg.obj;
            if (Integer.parseInt(repvo.getCode()) == 200) {
                ToastUtil.showLong(this.activity, "验证码已发送至您的手机");
                if (this.activity.elapsedSeconds == 0) {
                    // codeSent guards scheduling, because java.util.Timer throws
                    // IllegalStateException if the same TimerTask is scheduled twice.
                    this.activity.timer.schedule(this.activity.timerTask, 0, 1000);
                    this.activity.elapsedSeconds = 1;
                    this.activity.codeSent = true;
                } else if (this.activity.elapsedSeconds == 2) {
                    if (!this.activity.codeSent) {
                        this.activity.timer.schedule(this.activity.timerTask, 0, 1000);
                        this.activity.codeSent = true;
                    }
                    // Resetting the shared counter makes the running task count down from 180
                    // again.
                    this.activity.countdownSeconds = 180;
                    this.activity.elapsedSeconds = 1;
                }
            } else {
                ToastUtil.showLong(this.activity, repvo.getShowMessage());
                // -2 makes CountdownTask stop posting ticks.
                this.activity.countdownSeconds = -2;
                this.activity.elapsedSeconds = 2;
                this.activity.countdownText.setBackgroundResource(R.drawable.bg_resend_code);
                this.activity.countdownText.setText("");
            }
        } else if (msg.what >= 0 && msg.what <= 180) {
            this.activity.countdownText.setBackgroundResource(R.drawable.bg_countdown);
            this.activity.countdownText.setText("倒计时 " + msg.what);
        } else if (msg.what < 0) {
            // Reached by the final -1 tick.
            this.activity.elapsedSeconds = 2;
            this.activity.countdownText.setBackgroundResource(R.drawable.bg_resend_code);
            this.activity.countdownText.setText("");
        }
    }
}
