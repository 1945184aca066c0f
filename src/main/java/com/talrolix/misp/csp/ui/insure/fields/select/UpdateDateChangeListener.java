package com.talrolix.misp.csp.ui.insure.fields.select;

import android.widget.DatePicker;

/**
 * Does nothing on purpose. The date is read from the picker when the dialog closes.
 */
class UpdateDateChangeListener implements DatePicker.OnDateChangedListener {

	final DateSelectDialog owner;

	UpdateDateChangeListener(DateSelectDialog dateSelectDialog) {
		owner = dateSelectDialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// empty
	}
}
