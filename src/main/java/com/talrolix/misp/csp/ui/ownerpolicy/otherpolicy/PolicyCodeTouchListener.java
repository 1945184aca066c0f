/*
 * Resets the policy code field's text and hint color to a fixed value on touch, undoing
 * SaveClickListener's red marking.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.view.MotionEvent;
import android.view.View;

class PolicyCodeTouchListener implements View.OnTouchListener {

	final OtherPolicyInputActivity activity;

	PolicyCodeTouchListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.policyCodeEdit.setTextColor(-7944896);
		activity.policyCodeEdit.setHintTextColor(-7944896);
		// Returns false so the touch still reaches the field.
		return false;
	}
}
