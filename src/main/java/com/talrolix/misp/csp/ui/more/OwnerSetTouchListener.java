/*
 * Each touch on OwnerSetActivity's email field sets its text and hint colour to 0xff86c540.
 * Returning false leaves the event unconsumed, so the field still handles the touch itself.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class OwnerSetTouchListener implements View.OnTouchListener {
    final OwnerSetActivity activity;

    OwnerSetTouchListener(OwnerSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.emailInput.setTextColor(0xff86c540);
        activity.emailInput.setHintTextColor(0xff86c540);
        return false;
    }
}
