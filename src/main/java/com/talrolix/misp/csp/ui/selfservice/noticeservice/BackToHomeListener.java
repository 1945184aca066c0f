/*
 * Title-bar back handler for the news mode of NoticeDetailsListActivyty: it starts HomeActivity
 * and then finishes the details screen, so back does not return to the previous screen.
 */
package com.talrolix.misp.csp.ui.selfservice.noticeservice;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;

class BackToHomeListener implements View.OnClickListener {
	final NoticeDetailsListActivyty detailsActivity;

	BackToHomeListener(NoticeDetailsListActivyty detailsActivity) {
		this.detailsActivity = detailsActivity;
	}

	@Override
	public void onClick(View v) {
		Intent backHomeIntent = new Intent(detailsActivity,
				HomeActivity.class);
		detailsActivity.startActivity(backHomeIntent);
		detailsActivity.finish();
	}

}
