/*
 * Each touch on the registration password field sets its text to 0xff86c540 and its hint to
 * 0xffcbcbcb, clearing the error colour. Returning false leaves the touch to the field.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class RegistPasswordTouchListener implements View.OnTouchListener {
    final RegistUserActivity activity;

    RegistPasswordTouchListener(RegistUserActivity activity) {
        this.activity = activity;
    }
 
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.passwordInput.setTextColor(0xff86c540);
        activity.passwordInput.setHintTextColor(0xffcbcbcb);
        return false;
    }
}
