package com.talrolix.misp.csp.ui.selfservice.report;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectListener;

import java.util.Date;

/**
 * 日期选择Listener
 */
class PersonBirthDateListener implements DateSelectListener {
	final AccidentPersonInfoActivity activity;

	PersonBirthDateListener(final AccidentPersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
		Date time = DateUtils.createDate(year, monthOfYear + 1, dayOfMonth);
		activity.birthdayText.setText(DateUtils.formatDate(time));
		// Unlike AccidentDateSetListener, the tag stores the formatted string, not the Date.
		activity.birthdayText.setTag(DateUtils.formatDate(time));
	}

}
