/*
 * Given to DatePicker.init, but its body is empty, so date changes are seen only when the dialog
 * reads the picker.
 */
package com.talrolix.misp.csp.widget;

import android.widget.DatePicker;

class DateChangeListener implements DatePicker.OnDateChangedListener {

	final DateSelectDialog dialog;
	DateChangeListener(DateSelectDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
	}
}
