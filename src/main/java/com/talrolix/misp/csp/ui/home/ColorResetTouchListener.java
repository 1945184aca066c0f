/*
 * Touch listener that sets the phone input's text and hint colors to one fixed color on every
 * touch.
 */
package com.talrolix.misp.csp.ui.home;

import android.view.MotionEvent;
import android.view.View;

class ColorResetTouchListener implements View.OnTouchListener {
    final PointsForTelephoneChargesActivity activity;

    ColorResetTouchListener(PointsForTelephoneChargesActivity activity) {
	this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	activity.phoneInput.setTextColor(-7944896);
	activity.phoneInput.setHintTextColor(-7944896);
	// Returning false leaves the event unconsumed, so the view still gets its normal touch
	// handling.
	return false;
    }

}
