/*
 * Click listener that sends a tap to the renewal payment screen's own back handling, so this
 * button behaves like the system Back key.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.view.View;
import android.view.View.OnClickListener;

class BackClickListener2 implements OnClickListener {

	final RenewallPayActivity	activity;

	BackClickListener2(RenewallPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 做回退键处理
		activity.onBackPressed();
	}

}
