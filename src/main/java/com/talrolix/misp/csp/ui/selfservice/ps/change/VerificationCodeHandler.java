/*
 * Handles two kinds of message for the verification-code screen: a send result carried as a
 * CommonResponseVO in obj, and countdown ticks whose what holds the remaining seconds. Send
 * results move sendState among 0, 1 and 2 and start or reset the countdown, while ticks repaint
 * the send button.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.pub.vo.CommonResponseVO;
import com.talrolix.misp.csp.R;

class VerificationCodeHandler extends Handler
{
    final ChangeInfoDetailActivity activity;

    VerificationCodeHandler(ChangeInfoDetailActivity changeinfodetailactivity)
    {
        activity = changeinfodetailactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if(message.obj != null && (message.obj instanceof CommonResponseVO))
        {
            LoadingDialog.dismiss();
            CommonResponseVO vo = (CommonResponseVO)message.obj;
            // The code is parsed as an int, so a null or non-numeric code throws; only 200 counts
            // as sent.
            if(Integer.parseInt(vo.getCode()) == 200)
            {
                ToastUtil.showLong(activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001\u81F3\u60A8\u7684\u624B\u673A");
                // A TimerTask can be scheduled only once, so timerRunning guards the resend path
                // from scheduling it again.
                if(activity.sendState == 0)
                {
                    // In state 0, after the first successful send, the countdown starts at once
                    // and ticks every second.
                    activity.timer.schedule(activity.timerTask, 0L, 1000L);
                    activity.sendState = 1;
                    activity.timerRunning = true;
                } else
                if(activity.sendState == 2)
                {
                    if(!activity.timerRunning)
                    {
                        activity.timer.schedule(activity.timerTask, 0L, 1000L);
                        activity.timerRunning = true;
                    }
                    // A resend restarts the count at 180. In state 1, a success only shows the
                    // toast.
                    activity.remainingSeconds = 180;
                    activity.sendState = 1;
                }
            } else
            {
                ToastUtil.showLong(activity, vo.getShowMessage());
                // Setting -2 stops CountdownTimerTask from posting further ticks, and state 2 lets
                // ResendCodeClickListener send again.
                activity.remainingSeconds = -2;
                activity.sendState = 2;
                activity.sendCodeButton.setBackgroundResource(R.drawable.dynamic_bluebg);
                activity.sendCodeButton.setText("");
            }
        } else
        if(message.what >= 0 && message.what <= 180)
        {
            activity.sendCodeButton.setBackgroundResource(R.drawable.verifycode_bg_gray);
            activity.sendCodeButton.setText((new StringBuilder("\u5012\u8BA1\u65F6 ")).append(message.what).toString());
        } else
        if(message.what < 0)
        {
            activity.sendState = 2;
            activity.sendCodeButton.setBackgroundResource(R.drawable.dynamic_bluebg);
            activity.sendCodeButton.setText("");
        }
    }
}
