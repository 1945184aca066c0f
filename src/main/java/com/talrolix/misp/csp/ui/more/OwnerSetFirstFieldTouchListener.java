/*
 * On touch, sets addressInput's text to 0xff86c540 and its hint to 0xffcbcbcb.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class OwnerSetFirstFieldTouchListener implements View.OnTouchListener {
    final OwnerSetActivity activity;

    OwnerSetFirstFieldTouchListener(OwnerSetActivity ownerSetActivity) {
        super();
        this.activity = ownerSetActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.addressInput.setTextColor(0xff86c540);
        activity.addressInput.setHintTextColor(0xffcbcbcb);
        // Returns false so the input still gets the touch.
        return false;
    }
}
