/*
 * Shows a confirmation dialog for calling the hotline when the bound view is tapped, through
 * DialogHelper.showActionDialog.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.view.View;

import com.talrolix.misp.csp.util.DialogHelper;

class CallHotlineListener implements View.OnClickListener {
	final PromptActivity activity;

	CallHotlineListener(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showActionDialog(activity,"您确定要拨打99900吗?", "99900");
	}
}
