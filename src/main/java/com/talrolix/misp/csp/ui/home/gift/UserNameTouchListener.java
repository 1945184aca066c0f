/*
 * Touching the mobile field turns its text and hint green; returning false lets the field still
 * take focus and input from the touch.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.view.MotionEvent;
import android.view.View;

class UserNameTouchListener implements View.OnTouchListener {
	final ActivatePolicyActivity activity;

    UserNameTouchListener(ActivatePolicyActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.mobileField.setTextColor(0xff86c540);
		activity.mobileField.setHintTextColor(0xff86c540);
		return false;
	}
}
