/*
 * Touching certiCodeField turns its text and hint green only while the field is clickable, so a
 * non-clickable field keeps its colours; returning false lets the field still process the touch.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.view.MotionEvent;
import android.view.View;

class CertiCodeTouchListener implements View.OnTouchListener {
	final ActivatePolicyActivity activity;

    CertiCodeTouchListener(ActivatePolicyActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.certiCodeField.isClickable()) {
			activity.certiCodeField.setTextColor(0xff86c540);
			activity.certiCodeField.setHintTextColor(0xff86c540);
        }
		return false;
	}
}
