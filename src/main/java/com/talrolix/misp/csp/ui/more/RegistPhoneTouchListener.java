/*
 * Each touch on the registration phone field sets its text and hint colour to 0xff86c540, clearing
 * the error colour. Returning false leaves the touch to the field.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class RegistPhoneTouchListener implements View.OnTouchListener {
    final RegistUserActivity activity;

    RegistPhoneTouchListener(RegistUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.phoneInput.setTextColor(0xff86c540);
        activity.phoneInput.setHintTextColor(0xff86c540);
        return false;
    }
}
