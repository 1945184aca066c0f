/*
 * Gives the change-phone screen's passwordField the 0xff86c540 text and hint color when its view
 * is touched, undoing the 0xfffe0000 marking that the submit listener applies.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class ChangePhoneCodeTouchListener implements View.OnTouchListener {
    final ChangePhoneNumberActivity activity;

    ChangePhoneCodeTouchListener(ChangePhoneNumberActivity changePhoneNumberActivity) {
        super();
        this.activity = changePhoneNumberActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.passwordField.setTextColor(0xff86c540);
        activity.passwordField.setHintTextColor(0xff86c540);
        // Returning false leaves the touch unconsumed, so the view still gets its normal focus and
        // editing handling.
        return false;
    }
}
