/*
 * Handles a date picked for the accident: it builds a Date, shows it formatted in the activity's
 * dateText, and stores the Date object itself as that view's tag.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectListener;

import java.util.Date;

/**
 * 日期选择Listener
 */
class AccidentDateSetListener implements DateSelectListener {
	final AccidentInfoActivity activity;

	AccidentDateSetListener(final AccidentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is raised by one before DateUtils.createDate, so a picked value of 4 is
		// passed on as 5.
		Date time = DateUtils.createDate(year, monthOfYear + 1, dayOfMonth);
		activity.dateText.setText(DateUtils.formatDate(time));
		// The tag holds a Date rather than a string, unlike PersonBirthDateListener, which tags
		// its view with the formatted text.
		activity.dateText.setTag(time);
	}
}
