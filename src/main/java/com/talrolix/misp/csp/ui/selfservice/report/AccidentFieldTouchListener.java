/*
 * Recolours the activity's hospitalEdit, both text and hint, whenever that field is touched,
 * without taking the touch away from it.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.view.MotionEvent;
import android.view.View;

/**
 * 输入框点击Listener
 *
 */
class AccidentFieldTouchListener implements View.OnTouchListener {

    final AccidentInfoActivity activity;

    AccidentFieldTouchListener(final AccidentInfoActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	
		activity.hospitalEdit.setTextColor(0xff86c540);
		activity.hospitalEdit.setHintTextColor(0xff86c540);
		// Returning false leaves the event unconsumed, so the field still gets its normal focus
		// and text input.
		return false;
	}

}
