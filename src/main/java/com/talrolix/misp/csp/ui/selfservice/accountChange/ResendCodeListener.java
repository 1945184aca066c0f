/*
 * Restores the gray text and hint colors of the verification input, then requests a new code only
 * when the countdown state allows it. tickCount 0 or 2 sends a code; 1 (countdown running) or any
 * other value does nothing.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.view.View;

/**
 * 描述：重新获取verifyCode
 */
class ResendCodeListener implements View.OnClickListener{

    final ChangeConfirmActivity activity;

    ResendCodeListener(ChangeConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //恢复输入框的文字颜色
        activity.verifyCodeInput.setHintTextColor(0xFFCBCBCB);
        activity.verifyCodeInput.setTextColor(0xFFCBCBCB);

        switch (activity.tickCount){
            case 0 :
                activity.sendVerifyCode();
                break;
            case 2 :
                activity.sendVerifyCode();
                break;
            case 1 :
                break;
        }
    }
}
