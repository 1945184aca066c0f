/*
 * Cancel-button handler that only dismisses the dialog it holds and runs no further callback.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class CancelDismissClickListener implements OnClickListener {

	private final AlertDialog dialog;

	CancelDismissClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
