/*
 * Forwards a tap on the year button in the title bar to showYearDialog of the
 * PolicyYearCheckActivity it was built with.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import android.view.View;

class YearPickerClickListener implements View.OnClickListener {
	final PolicyYearCheckActivity yearActivity;

	YearPickerClickListener(PolicyYearCheckActivity yearActivity) {
		this.yearActivity = yearActivity;
	}

	@Override
	public void onClick(View view) {
		// 显示年份选择条
		yearActivity.showYearDialog();

	}

}
