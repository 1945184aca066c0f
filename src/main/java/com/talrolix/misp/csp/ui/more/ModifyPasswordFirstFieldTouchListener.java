/*
 * Sets verifyCodeInput's text to 0xff86c540 and its hint to 0xffcbcbcb on touch, the same colors
 * applied when a code is resent.
 */
package com.talrolix.misp.csp.ui.more;

import android.view.MotionEvent;
import android.view.View;

class ModifyPasswordFirstFieldTouchListener implements View.OnTouchListener {
    final ModifyPassWordActivity activity;

    ModifyPasswordFirstFieldTouchListener(ModifyPassWordActivity modifyPassWordActivity) {
        super();
        this.activity = modifyPassWordActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        activity.verifyCodeInput.setTextColor(0xff86c540);
        activity.verifyCodeInput.setHintTextColor(0xffcbcbcb);
        // Not consuming the event leaves normal focus and editing intact.
        return false;
    }
}
