/*
 * Resets the ID number field's text and hint colour whenever it is touched, undoing the submit
 * error colour, without consuming the touch.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.view.MotionEvent;
import android.view.View;

class InformantTouchListener implements View.OnTouchListener {
	final InformantInfoActivity activity;
	InformantTouchListener(InformantInfoActivity acc) {
		this.activity = acc;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.idNoField.setTextColor(-7944896);
		activity.idNoField.setHintTextColor(-7944896);
		return false;
	}
}
