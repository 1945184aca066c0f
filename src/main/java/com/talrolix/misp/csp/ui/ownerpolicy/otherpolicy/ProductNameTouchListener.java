/*
 * Resets the product name field's text and hint color to a fixed value on touch, undoing
 * SaveClickListener's red marking.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.view.MotionEvent;
import android.view.View;

class ProductNameTouchListener implements View.OnTouchListener {

	final OtherPolicyInputActivity activity;

	ProductNameTouchListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.productNameEdit.setTextColor(-7944896);
		activity.productNameEdit.setHintTextColor(-7944896);
		// Returns false so the touch still reaches the field.
		return false;
	}
}
