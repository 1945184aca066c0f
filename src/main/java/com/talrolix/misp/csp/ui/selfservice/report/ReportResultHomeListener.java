/*
 * Handles the home button on the report result screen by starting HomeActivity with a className
 * extra; the result activity itself is not finished here.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;

class ReportResultHomeListener implements View.OnClickListener {
	final ReportResultActivity activity;
	ReportResultHomeListener(ReportResultActivity reportRes) {
		this.activity = reportRes;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, HomeActivity.class);
		// Tells HomeActivity which screen it comes back from.
		intent.putExtra("className", "ReportResultActivity");
		activity.startActivity(intent);
	}
}
