/*
 * Resets the amount field's text and hint color to a fixed value when it is touched, clearing the
 * red marking SaveClickListener applies.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.view.MotionEvent;
import android.view.View;

class AmountTouchListener implements View.OnTouchListener {

	final OtherPolicyInputActivity activity;

	AmountTouchListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.amountEdit.setTextColor(-7944896);
		activity.amountEdit.setHintTextColor(-7944896);
		// Returning false leaves the touch unconsumed, so focus and editing still proceed.
		return false;
	}
}
