/*
 * Gives the change-phone screen's newPhoneField the 0xff86c540 text and hint color when its view
 * is touched, undoing the 0xfffe0000 marking from a failed submit.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class ChangePhoneNumberTouchListener implements View.OnTouchListener {
    final ChangePhoneNumberActivity activity;

    ChangePhoneNumberTouchListener(ChangePhoneNumberActivity changePhoneNumberActivity) {
        super();
        this.activity = changePhoneNumberActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.newPhoneField.setTextColor(0xff86c540);
        activity.newPhoneField.setHintTextColor(0xff86c540);
        // Returns false so the touch is not consumed and the field still takes focus and input as
        // usual.
        return false;
    }
}
