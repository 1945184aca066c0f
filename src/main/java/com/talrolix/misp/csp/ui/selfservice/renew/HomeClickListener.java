/*
 * Click listener that opens the home screen with the payment screen's simple class name in the
 * "className" extra. It then finishes the payment screen so it is removed from the back stack.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.talrolix.misp.csp.ui.home.HomeActivity;

class HomeClickListener implements OnClickListener {

	final RenewallPayActivity	activity;

	HomeClickListener(RenewallPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent(activity, HomeActivity.class);
		mIntent.putExtra("className", RenewallPayActivity.class.getSimpleName());
		activity.startActivity(mIntent);
		activity.finish();
	}
}
