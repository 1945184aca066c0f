/*
 * Handles both the reply to a verification-code send (a CommonResponseVO in obj) and countdown
 * ticks from CountdownTask (seconds left in what), moving the activity's state between 0 never
 * sent, 1 counting and 2 may resend.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.pub.vo.CommonResponseVO;
import com.talrolix.misp.csp.R;

class ActivateConfirmHandler2 extends Handler{
	final ActivateConfirmActivity activity;

    ActivateConfirmHandler2(ActivateConfirmActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
    	ProgressDialogHelper.dismissProgress();

		if(null!=msg.obj&&msg.obj instanceof CommonResponseVO){
			CommonResponseVO responseVO =(CommonResponseVO)msg.obj;
			if("200".equals(responseVO.getCode())){
				ToastUtil.showLong(activity, "验证码已发送至您的手机");
				// Only state 0 schedules the timer, because a TimerTask cannot be scheduled twice;
				// state 2 just rewinds the counter that the already running task reads.
				if (activity.state==0) {
					activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
					activity.state = 1;
				} else if (activity.state==2) {
					activity.remainingSeconds = 180;
					activity.state = 1;
				}
			}else{
				ToastUtil.showLong(activity, responseVO.getShowMessage());
				activity.remainingSeconds = -2;
				activity.state = 2;
				activity.sendVerifyCodeView.setBackgroundResource(R.drawable.dynamic_bluebg);
				activity.sendVerifyCodeView.setText("");
			}
		} else if (msg.what>=0 && msg.what<=180) {
			activity.sendVerifyCodeView.setBackgroundResource(R.drawable.verifycode_bg_gray);
			activity.sendVerifyCodeView.setText("倒计时 " + msg.what);
			
		} else if (msg.what < 0) {
			activity.state = 2;
			activity.sendVerifyCodeView.setBackgroundResource(R.drawable.dynamic_bluebg);
			activity.sendVerifyCodeView.setText("");
        }
	}
}
