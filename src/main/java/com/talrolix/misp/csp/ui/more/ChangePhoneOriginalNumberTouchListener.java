/*
 * Resets the change-phone screen's verifyCodeField text and hint to 0xffcbcbcb on touch, the same
 * color the submit listener applies at the start of each click.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class ChangePhoneOriginalNumberTouchListener implements View.OnTouchListener {
    final ChangePhoneNumberActivity activity;

    ChangePhoneOriginalNumberTouchListener(ChangePhoneNumberActivity changePhoneNumberActivity) {
        super();
        this.activity = changePhoneNumberActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.verifyCodeField.setHintTextColor(0xffcbcbcb);
        activity.verifyCodeField.setTextColor(0xffcbcbcb);
        // Returning false lets the touched view go on processing the event normally.
        return false;
    }
}
