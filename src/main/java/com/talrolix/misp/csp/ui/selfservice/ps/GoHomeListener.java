/*
 * Returns from the surrender detail screen to HomeActivity, passing RenewallPayActivity's simple
 * class name as the "className" extra.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;

class GoHomeListener implements View.OnClickListener {
	final SurrenderDetailActivity activity;

	GoHomeListener(SurrenderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent activityIntent = new Intent(activity, HomeActivity.class);
		activityIntent.putExtra("className", RenewallPayActivity.class
				.getSimpleName());
		activity.startActivity(activityIntent);
		// Finishing the detail activity keeps it off the back stack, so Back from home does not
		// return to it.
		activity.finish();
	}
}
