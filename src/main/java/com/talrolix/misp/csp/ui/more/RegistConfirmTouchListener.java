/*
 * Each touch on the verification-code field sets both its text and hint colour to 0xffcbcbcb,
 * replacing the error colour RegistClickListener applies. Returning false lets the field still
 * handle the touch.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class RegistConfirmTouchListener implements View.OnTouchListener {
    final RegistUserActivity activity;

    RegistConfirmTouchListener(RegistUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.verifyCodeInput.setHintTextColor(0xffcbcbcb);
        activity.verifyCodeInput.setTextColor(0xffcbcbcb);
        return false;
    }
}
