/*
 * Receives the year picked in the dialog and logs it. It stores the year in selectedYear, so later
 * policy taps send that year, then reloads the policy list for it.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import com.talrolix.android.util2.Logger;
import com.talrolix.misp.csp.ui.selfservice.ps.notice.picker.OnItemPickedListener;

class YearSelectListener implements OnItemPickedListener {
	final PolicyYearCheckActivity yearActivity;

	YearSelectListener(PolicyYearCheckActivity yearActivity) {
		this.yearActivity = yearActivity;
	}

	@Override
	public void onItemPicked(int position, String value) {
		Logger.info(yearActivity.context, value);
		yearActivity.selectedYear = value;
		yearActivity.requestPoliciesForYear(value);
	}
}
