/*
 * Receives the start date from a date picker and shows it on the start date label. The formatted
 * string is also stored as the label's tag, which SaveClickListener parses.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectListener;

import java.util.Date;

class StartDatePickListener implements DateSelectListener {

	final OtherPolicyInputActivity activity;

	StartDatePickListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		// 生效时间的显示和获取值
		Date d = DateUtils.createDate(year, month + 1, day);
		activity.startDateText.setText(DateUtils.formatDate(d));
		// The tag must be set too, because SaveClickListener compares this tag against the end
		// date's tag. createDate gets month + 1, so month 11 becomes 12.
		activity.startDateText.setTag(DateUtils.formatDate(d));
	}
}
