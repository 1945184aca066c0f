/*
 * Registered on a QuestionRow's yes box; any change there is copied to both the yes and no boxes,
 * so the two always share one checked state.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.revival;

import com.talrolix.android.ui.widget.JPCheckBox.OnJpCheckedListener;

class CheckSyncListener implements OnJpCheckedListener {
	
	final QuestionRow row;
	
	CheckSyncListener(QuestionRow row){
		this.row = row;
	}

	@Override
	public void onChecked(Boolean isChecked) {
		row.yesBox.setChecked(isChecked);
		row.noBox.setChecked(isChecked);
	}
}
