/*
 * Recolours accidentSumEdit on touch, giving the typed text and the hint two different colours,
 * and lets the touch pass on to the field.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.view.MotionEvent;
import android.view.View;

/**
 * 输入框点击hint的Listener
 *
 */
class AccidentHintTouchListener implements View.OnTouchListener {

    final AccidentInfoActivity activity;

    AccidentHintTouchListener(final AccidentInfoActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.accidentSumEdit.setTextColor(0xff86c540);
		activity.accidentSumEdit.setHintTextColor(0xffcbcbcb);
		// False keeps the touch unconsumed so the EditText goes on to focus and accept input.
		return false;
	}

}
