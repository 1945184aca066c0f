/*
 * Applies a picked surrender cause: it shows the label in causeView and stores the key both as the
 * view's tag and in causeCode, which clickOK checks and forwards.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.surrender;

import com.talrolix.misp.csp.ui.insure.fields.select.SelectItemListener;

class CauseSelectListener implements SelectItemListener {

	final SurrenderInfoInputActivity activity;

	CauseSelectListener(SurrenderInfoInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String value) {
		activity.causeView.setText(value);
		activity.causeView.setTag(activity.causes.get(position).getKey());
		activity.causeCode = activity.causes.get(position).getKey();
	}
}
