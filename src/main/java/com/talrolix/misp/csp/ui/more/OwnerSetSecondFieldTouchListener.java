/*
 * Gives nameInput the 0xff86c540 text and hint color on touch, but only while it is clickable, so
 * a locked field keeps its color.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class OwnerSetSecondFieldTouchListener implements View.OnTouchListener {
    final OwnerSetActivity activity;

    OwnerSetSecondFieldTouchListener(OwnerSetActivity ownerSetActivity) {
        super();
        this.activity = ownerSetActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.nameInput.isClickable()) {
            activity.nameInput.setTextColor(0xff86c540);
            activity.nameInput.setHintTextColor(0xff86c540);
        }
        // The event is not consumed, so the view handles it normally.
        return false;
    }
}
