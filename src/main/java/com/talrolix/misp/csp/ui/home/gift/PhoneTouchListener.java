/*
 * Touching the phone field sets its text green and its hint grey, undoing the red marking from a
 * failed submit; returning false keeps the field's own touch handling.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.view.MotionEvent;
import android.view.View;

class PhoneTouchListener implements View.OnTouchListener{
	final GiveFriendActivity activity;

	PhoneTouchListener(GiveFriendActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.phoneField.setTextColor(0xff86c540);
		activity.phoneField.setHintTextColor(0xffcbcbcb);
		return false;
	}
}
