/*
 * Gives certiCodeInput the 0xff86c540 text and hint color on touch while it is clickable. A
 * non-clickable field is left unchanged.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class OwnerSetThirdFieldTouchListener implements View.OnTouchListener {
    final OwnerSetActivity activity;

    OwnerSetThirdFieldTouchListener(OwnerSetActivity ownerSetActivity) {
        super();
        this.activity = ownerSetActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.certiCodeInput.isClickable()) {
            activity.certiCodeInput.setTextColor(0xff86c540);
            activity.certiCodeInput.setHintTextColor(0xff86c540);
        }
        // False passes the touch on to the view's normal handling.
        return false;
    }
}
