/*
 * On touch, sets the login username input's text to 0xff86c540 and its hint to 0xffcbcbcb.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class LoginUsernameTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginUsernameTouchListener(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.usernameInput.setTextColor(0xff86c540);
        activity.usernameInput.setHintTextColor(0xffcbcbcb);
        // False keeps the touch flowing to the input's own handling.
        return false;
    }
}
