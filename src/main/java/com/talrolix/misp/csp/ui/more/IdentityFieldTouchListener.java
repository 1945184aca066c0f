/*
 * Gives certiCodeInput the 0xff86c540 text and hint color on touch, but only while the field is
 * clickable. A field made non-clickable keeps whatever color it already has.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class IdentityFieldTouchListener implements View.OnTouchListener {
    final IdentityAuthenticationActivity activity;

    IdentityFieldTouchListener(IdentityAuthenticationActivity identityAuthenticationActivity) {
        super();
        this.activity = identityAuthenticationActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.certiCodeInput.isClickable()) {
            activity.certiCodeInput.setTextColor(0xff86c540);
            activity.certiCodeInput.setHintTextColor(0xff86c540);
        }
        // False leaves the event unconsumed for the view's own handling.
        return false;
    }
}
