/*
 * Click handler that sends the user back by calling goBack on the ShortAddress2Activity it was
 * built with.
 */
package com.talrolix.misp.csp.widget;

import android.view.View;

class AddressClickListener implements View.OnClickListener {

	final ShortAddress2Activity activity;

	AddressClickListener(ShortAddress2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.goBack();
	}

}
