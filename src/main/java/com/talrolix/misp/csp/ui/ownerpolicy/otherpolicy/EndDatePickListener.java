/*
 * Receives the end date from a date picker and shows it on the end date label. The formatted
 * string is also stored as the label's tag.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import com.talrolix.android.util.DateUtils;
import com.talrolix.misp.csp.ui.insure.fields.select.DateSelectListener;

import java.util.Date;

class EndDatePickListener implements DateSelectListener {

	final OtherPolicyInputActivity activity;

	EndDatePickListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSelected(int year, int month, int day) {
		// 终止时间的显示和获取值
		Date d = DateUtils.createDate(year, month + 1, day);
		// SaveClickListener reads the tag, not the text, so both must be set. createDate receives
		// month + 1, so a picker month of 0 becomes 1.
		activity.endDateText.setText(DateUtils.formatDate(d));
		activity.endDateText.setTag(DateUtils.formatDate(d));
	}
}
