/*
 * Secondary-button handler for DialogHelper.showDualButtonDialog. It dismisses the dialog, then
 * passes the clicked view to listener2 when that listener is not null.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class SecondaryClickListener implements OnClickListener {

	private final AlertDialog dialog;
	private final OnClickListener listener;

	SecondaryClickListener(AlertDialog dialog, OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null) {
			listener.onClick(v);
		}
	}

}
