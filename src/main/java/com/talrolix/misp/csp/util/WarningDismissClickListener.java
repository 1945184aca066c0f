/*
 * Click handler that only dismisses its dialog. DialogHelper.showWarningDialog attaches it to the
 * dialog's icon rather than to a button.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class WarningDismissClickListener implements OnClickListener {

	private final AlertDialog dialog;

	WarningDismissClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
