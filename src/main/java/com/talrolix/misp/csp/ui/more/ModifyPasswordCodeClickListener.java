/*
 * Resends the password-reset verification code. It runs only when retryState is 2, which the
 * handler sets once the countdown goes negative.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.View;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.csp.user.vo.FindUserPasswordRequestVO;

class ModifyPasswordCodeClickListener implements View.OnClickListener {
    final ModifyPassWordActivity activity;

    ModifyPasswordCodeClickListener(ModifyPassWordActivity modifyPassWordActivity) {
        super();
        this.activity = modifyPassWordActivity;
    }

    public void onClick(View v) {
        // Any retryState other than 2 ignores the click, so repeated taps during a countdown do
        // nothing.
        switch (activity.retryState) {
        case 2:
            activity.verifyCodeInput.setText(null);
            activity.verifyCodeInput.setTextColor(0xff86c540);
            activity.verifyCodeInput.setHintTextColor(0xffcbcbcb);
            // Restarts the countdown at 180, the top of the range the handler displays as a
            // countdown.
            activity.countdownSeconds = 180;
            LoadingDialog.showCustomLayout(activity, null);
            FindUserPasswordRequestVO request = new FindUserPasswordRequestVO();
            request.setTelephone(activity.phoneNumber);
            // The reply goes to activity.handler, which dismisses the loading dialog shown just
            // above.
            NetApi.sendRequest(activity, activity.handler, "0098", request);
            // Set right after sending, which blocks further resends until the countdown reaches -1
            // and the handler sets it back to 2.
            activity.retryState = 1;
            break;
        }
    }
}
