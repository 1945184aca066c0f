/*
 * Touching the activation-code field turns its text and hint green; returning false leaves the
 * touch to the field itself, so focus and typing still work.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.view.MotionEvent;
import android.view.View;

class ActiveCodeTouchListener implements View.OnTouchListener {
	final ActivatePolicyActivity activity;

    ActiveCodeTouchListener(ActivatePolicyActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.activeCodeField.setTextColor(0xff86c540);
		activity.activeCodeField.setHintTextColor(0xff86c540);
		return false;
	}
}
