/*
 * Reports the picker's current year, 0-based month and day when the confirm image is touched, then
 * closes the dialog.
 */
package com.talrolix.misp.csp.widget;

import android.view.MotionEvent;
import android.view.View;

class ConfirmTouchListener implements View.OnTouchListener{

	final DateSelectDialog dialog;
	ConfirmTouchListener(DateSelectDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (dialog.callback != null){
			dialog.callback.onDateSelected(dialog.datePicker.getYear(), dialog.datePicker.getMonth(), dialog.datePicker.getDayOfMonth());
		}
		// dismiss leads to DateSelectDialog.onStop, which reports the picker's date to the
		// callback a second time.
		dialog.dismiss();
		return false;
	}
}
