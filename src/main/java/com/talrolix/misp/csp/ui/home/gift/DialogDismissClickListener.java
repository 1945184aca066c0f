/*
 * Closes the given AlertDialog and sends nothing, unlike ActivateSubmitClickListener, which also
 * submits the activation request.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final ActivatePolicyActivity activity;
	private final AlertDialog dialog;

    DialogDismissClickListener(ActivatePolicyActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
    
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
