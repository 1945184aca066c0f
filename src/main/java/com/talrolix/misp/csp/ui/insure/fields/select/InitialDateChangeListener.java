/*
 * A no-op date-change callback used when the picker is first initialised. It tracks nothing,
 * because the dialog reads the picker's values directly.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.widget.DatePicker;

class InitialDateChangeListener implements DatePicker.OnDateChangedListener {

	final DateSelectDialog owner;

	InitialDateChangeListener(DateSelectDialog dateSelectDialog) {
		owner = dateSelectDialog;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// empty
	}
}
