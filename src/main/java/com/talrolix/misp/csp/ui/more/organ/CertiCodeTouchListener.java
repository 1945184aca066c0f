/*
 * Tints certiCodeEdit text and hint green on touch, but only while it is clickable, so a code
 * loaded from the server (locked and grey) keeps its colour; returning false keeps normal touch
 * handling.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class CertiCodeTouchListener implements View.OnTouchListener {

	final JoinUlicActivity activity;
	
	CertiCodeTouchListener(JoinUlicActivity hostActivity) {
		activity = hostActivity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (activity.certiCodeEdit.isClickable()) {
			activity.certiCodeEdit.setTextColor(Color.rgb(134, 197, 64));
			activity.certiCodeEdit.setHintTextColor(Color.rgb(134, 197, 64));
		}
		return false;
	}

}
