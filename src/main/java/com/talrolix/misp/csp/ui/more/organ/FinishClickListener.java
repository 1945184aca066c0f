/*
 * Finishes the ContactUsActivity it was built with on any click of the attached view.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ContactUsActivity activity;

	FinishClickListener(ContactUsActivity hostActivity) {
		activity = hostActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
