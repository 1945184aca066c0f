/*
 * On touch, sets the login password input's text to 0xff86c540 and its hint to 0xffcbcbcb.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class LoginPasswordTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginPasswordTouchListener(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.passwordInput.setTextColor(0xff86c540);
        activity.passwordInput.setHintTextColor(0xffcbcbcb);
        // Returns false so the input still receives the touch normally.
        return false;
    }
}
