/*
 * Forwards each click on the view it is set on to the activity's goBack method.
 */
package com.talrolix.misp.csp.widget;

import android.view.View;

class AddressBackClickListener implements View.OnClickListener{

	final AddressActivity activity;

	AddressBackClickListener(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.goBack();
	}

}
