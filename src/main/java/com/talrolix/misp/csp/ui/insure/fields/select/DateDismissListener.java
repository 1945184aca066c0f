/*
 * Touch handler for the date dialog's close image. If a listener is set, it reports the picker's
 * current year, zero-based month and day, then dismisses the dialog and returns false so the touch
 * is not consumed.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.view.MotionEvent;
import android.view.View;

class DateDismissListener implements View.OnTouchListener {
	final DateSelectDialog owner;

	DateDismissListener(DateSelectDialog dateSelectDialog) {
		owner = dateSelectDialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.listener != null) {
			owner.listener.onDateSelected(owner.datePicker.getYear(), owner.datePicker.getMonth(),
					owner.datePicker.getDayOfMonth());
		}
		owner.dismiss();
		return false;
	}

}
