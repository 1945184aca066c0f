package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

/**
 * Each touch on the new-password field sets its text and hint colour to 0xff86c540, undoing the
 * error colour clickOK applies. Returning false leaves the touch to the field.
 */
class SetNewPasswordNewTouchListener implements View.OnTouchListener {
    final SetNewPasword activity;

    SetNewPasswordNewTouchListener(SetNewPasword activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.newPasswordInput.setTextColor(0xff86c540);
        activity.newPasswordInput.setHintTextColor(0xff86c540);
        return false;
    }
}
