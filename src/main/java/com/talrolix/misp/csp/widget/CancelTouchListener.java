/*
 * Closes the date dialog when its hint button is touched, and reports no date.
 */
package com.talrolix.misp.csp.widget;

import android.view.MotionEvent;
import android.view.View;

class CancelTouchListener implements View.OnTouchListener{
	
	final DateSelectDialog dialog;

	CancelTouchListener(DateSelectDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Runs for each touch event delivered, not only for a completed tap; returning false
		// leaves the event to the button's own handling.
		dialog.dismiss();
		// report an empty date (0, 0, 0) to the callback
		if (dialog.callback != null){
			dialog.callback.onDateSelected(0, 0, 0);
		}
		return false;
	}
}
