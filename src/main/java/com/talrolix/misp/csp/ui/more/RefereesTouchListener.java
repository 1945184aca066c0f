/*
 * While recommendCodeInput is clickable, each touch sets its text to 0xff86c540 and its hint to
 * 0xffcbcbcb, replacing the colour clickOk applies on error. When the field is not clickable, the
 * colours stay as they are. Returning false lets the field still handle the touch.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class RefereesTouchListener implements View.OnTouchListener {
    final SetRefereesActivity activity;

    RefereesTouchListener(SetRefereesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.recommendCodeInput.isClickable()) {
            activity.recommendCodeInput.setTextColor(0xff86c540);
            activity.recommendCodeInput.setHintTextColor(0xffcbcbcb);
        }
        return false;
    }
}
