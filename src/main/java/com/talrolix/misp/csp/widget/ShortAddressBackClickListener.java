/*
 * Sends taps on either title bar's back button to goBack, so they act like the system back key.
 */
package com.talrolix.misp.csp.widget;

import android.view.View;

class ShortAddressBackClickListener implements View.OnClickListener{

	final ShortAddressActivity activity;
	ShortAddressBackClickListener(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.goBack();
	}
}
