/*
 * Opens the input screen from the detail screen and passes the displayed policy under the key
 * itemVO so it can be edited.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.content.Intent;
import android.view.View;

class DetailEditClickListener implements View.OnClickListener {

	final OtherPolicyDetailActivity activity;

	DetailEditClickListener(OtherPolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, OtherPolicyInputActivity.class);
		intent.putExtra("itemVO", activity.policyItem);

		// Uses startActivity, so no result comes back to the detail screen.
		activity.startActivity(intent);
	}
}
