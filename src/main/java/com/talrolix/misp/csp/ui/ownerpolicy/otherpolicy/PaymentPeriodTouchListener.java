/*
 * Resets the payment period field's text and hint color to a fixed value on touch, undoing the red
 * that SaveClickListener sets.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.view.MotionEvent;
import android.view.View;

class PaymentPeriodTouchListener implements View.OnTouchListener {

	final OtherPolicyInputActivity activity;

	PaymentPeriodTouchListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.paymentPeriodEdit.setTextColor(-7944896);
		activity.paymentPeriodEdit.setHintTextColor(-7944896);
		// Returns false so the edit text still handles the touch normally.
		return false;
	}
}
