/*
 * Touching the name field sets its text green and its hint grey, clearing the red that
 * GiveFriendSubmitClickListener puts on a failed field; returning false lets the touch continue.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.view.MotionEvent;
import android.view.View;

class GiftNameTouchListener implements View.OnTouchListener{
	final GiveFriendActivity activity;

	GiftNameTouchListener(GiveFriendActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.nameField.setTextColor(0xff86c540);
		activity.nameField.setHintTextColor(0xffcbcbcb);
		return false;
	}
}
