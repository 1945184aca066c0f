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
		// The source screen's name is passed as both the key and the value of this extra.
		intent.putExtra("ReportResultActivity", "ReportResultActivity");
		activity.startActivity(intent);
	}
}
