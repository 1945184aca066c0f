/*
 * Asks the user to confirm withdrawing the policy before underwriting; the confirm button runs
 * ConfirmCancelClickListener, which reaches the details activity through this listener's activity
 * field.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.view.View;

import com.talrolix.misp.csp.util.DialogHelper;

/**
 * 保单详情 - 撤件
 */
class CancelClickListener implements View.OnClickListener {

	final PolicyDetailsActivity activity;

	CancelClickListener(PolicyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showDualButtonDialog(activity, "您确定承保前撤件?", null, null, new ConfirmCancelClickListener(this), null);
	}
	
	

}
