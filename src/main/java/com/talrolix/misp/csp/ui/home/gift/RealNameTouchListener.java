/*
 * Touching realNameField turns its text and hint green only while it is clickable, so a
 * non-clickable field keeps its colours; returning false leaves the touch to the field.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.view.MotionEvent;
import android.view.View;

class RealNameTouchListener implements View.OnTouchListener {
	final ActivatePolicyActivity activity;

    RealNameTouchListener(ActivatePolicyActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
     	if (activity.realNameField.isClickable()) {
     		activity.realNameField.setTextColor(0xff86c540);
     		activity.realNameField.setHintTextColor(0xff86c540);
        }
		return false;
	}
}
