package com.talrolix.misp.csp.ui.selfservice.report;

import android.view.MotionEvent;
import android.view.View;

/**
 * 输入框点击Listener
 *
 */
class PersonFieldTouchListener implements View.OnTouchListener {

    final AccidentPersonInfoActivity activity;

    PersonFieldTouchListener(final AccidentPersonInfoActivity activity) {
        this.activity = activity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	
		// Colours both text and hint; returns false so normal touch handling still runs.
		activity.nameEdit.setTextColor(0xff86c540);
		activity.nameEdit.setHintTextColor(0xff86c540);
		return false;
	}

}
