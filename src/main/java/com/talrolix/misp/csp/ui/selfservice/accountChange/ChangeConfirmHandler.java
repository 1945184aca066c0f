/*
 * Handles two kinds of message on one handler: the server reply to a send-code request, and the
 * countdown ticks posted by CountdownTask. A successful reply starts or restarts the countdown,
 * while a failed reply or a negative tick unlocks the send button. tickCount works as a state: 0
 * means the timer has not been scheduled, 1 means a countdown is running, and 2 means a new code
 * may be requested.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.pub.vo.CommonResponseVO;
import com.talrolix.misp.csp.R;

/**
 * 描述：获取验证码handler
 */
class ChangeConfirmHandler extends Handler{

    final ChangeConfirmActivity activity;

    ChangeConfirmHandler(ChangeConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Server replies arrive as the message object, while ticks carry only the remaining
        // seconds in what, so the object check separates the two.
        if( msg.obj != null && msg.obj instanceof CommonResponseVO){
            LoadingDialog.dismiss();
            CommonResponseVO responseVO = (CommonResponseVO) msg.obj;
            // parseInt throws if the reply code is not numeric.
            if( Integer.parseInt(responseVO.getCode()) == 200){
                ToastUtil.showLong(activity, "验证码已发送至您的手机");
                if(activity.tickCount == 0){
                    // The first successful send schedules the task to tick every 1000 ms, starting
                    // at once.
                    activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
                    activity.tickCount = 1;
                    activity.countingDown = true;
                }else if(activity.tickCount == 2){
                    if(!activity.countingDown){
                        activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
                        activity.countingDown = true;
                    }
                    // A resend resets the running countdown to 180 seconds rather than scheduling
                    // a second task.
                    activity.countdownSeconds = 180;
                    activity.tickCount = 1;
                }
            }else{
                ToastUtil.showLong(activity, responseVO.getShowMessage());
                // -2 is not above CountdownTask's threshold of -2, so ticks stop; tickCount 2 lets
                // the button send again.
                activity.countdownSeconds = -2;
                activity.tickCount = 2;
                activity.sendCodeButton.setBackgroundResource(R.drawable.dynamic_bluebg);
                activity.sendCodeButton.setText("");
            }
        }else if(msg.what >= 0 && msg.what <= 180){
            activity.sendCodeButton.setBackgroundResource(R.drawable.verifycode_bg_gray);
            activity.sendCodeButton.setText("倒计时 "+msg.what);
        }else if(msg.what < 0){
            activity.tickCount = 2;
            activity.sendCodeButton.setBackgroundResource(R.drawable.dynamic_bluebg);
            activity.sendCodeButton.setText("");
        }
    }
}
