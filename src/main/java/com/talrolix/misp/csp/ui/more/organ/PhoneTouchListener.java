/*
 * Recolours phoneEdit text and hint green on every touch, undoing clickOK's red mark, and returns
 * false so the field still takes focus and input.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class PhoneTouchListener implements View.OnTouchListener {
	
	final JoinUlicActivity activity;
	
	PhoneTouchListener(JoinUlicActivity hostActivity) {
		activity = hostActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.phoneEdit.setTextColor(Color.rgb(134, 197, 64));
		activity.phoneEdit.setHintTextColor(Color.rgb(134, 197, 64));
		return false;
	}

}
