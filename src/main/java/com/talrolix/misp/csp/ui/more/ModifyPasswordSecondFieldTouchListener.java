/*
 * Gives passwordInput the 0xff86c540 text and hint color when its view is touched.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class ModifyPasswordSecondFieldTouchListener implements View.OnTouchListener {
    final ModifyPassWordActivity activity;

    ModifyPasswordSecondFieldTouchListener(ModifyPassWordActivity modifyPassWordActivity) {
        super();
        this.activity = modifyPassWordActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.passwordInput.setTextColor(0xff86c540);
        activity.passwordInput.setHintTextColor(0xff86c540);
        // Returning false lets the touched view continue handling the event normally.
        return false;
    }
}
