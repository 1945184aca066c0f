/*
 * Registered on a QuestionRow's no box; it copies the new state to both boxes, so a change on
 * either box leaves them equal.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import com.talrolix.android.ui.widget.JPCheckBox.OnJpCheckedListener;

class CheckSyncListenerAlt implements OnJpCheckedListener {
	final QuestionRow row;
	
	CheckSyncListenerAlt(QuestionRow row) {
		this.row = row;
	}
	@Override
	public void onChecked(Boolean isChecked) {
		row.yesBox.setChecked(isChecked);
		row.noBox.setChecked(isChecked);
	}
}
