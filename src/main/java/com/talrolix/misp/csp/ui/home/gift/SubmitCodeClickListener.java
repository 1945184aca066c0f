package com.talrolix.misp.csp.ui.home.gift;

import android.view.View;

import com.talrolix.android.util2.ToastUtil;

class SubmitCodeClickListener implements View.OnClickListener {
	final ActivateConfirmActivity activity;

    SubmitCodeClickListener(ActivateConfirmActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onClick(View v) {
		activity.pendingFlag = true;
		// State 0 (never sent) and 2 (countdown over or send failed) ask for a code. Clicks while
		// counting (1) do nothing.
		switch (activity.state) {
		case 0:
		case 2:
            if (activity.pendingFlag==true) {
				activity.requestVerifyCode(activity.userTel, activity.realName);
            } else {
                ToastUtil.showLong(activity,
                        "请您正确填写红色字体标记的内容");
            }
        	break;

        default:
        	break;
		}
	}
}
