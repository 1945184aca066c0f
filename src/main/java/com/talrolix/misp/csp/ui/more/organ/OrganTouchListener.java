/*
 * Recolours organText text and hint green on any touch of the organisation row, clearing clickOK's
 * red mark; returning false lets the row's click handling run.
 */
package com.talrolix.misp.csp.ui.more.organ;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class OrganTouchListener implements View.OnTouchListener {
	
	final JoinUlicActivity activity;
	
	OrganTouchListener(JoinUlicActivity hostActivity) {
		activity = hostActivity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		activity.organText.setTextColor(Color.rgb(134, 197, 64));
		activity.organText.setHintTextColor(Color.rgb(134, 197, 64));
		return false;
	}

}
