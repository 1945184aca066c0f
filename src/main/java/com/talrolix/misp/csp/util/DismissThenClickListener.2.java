/*
 * Calls dismiss on its dialog before handing the click to the wrapped listener, so that listener
 * runs after the dismiss call. With a null listener, the click just closes the dialog.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * OnClickListener which dismiss and delegate to other OnClickListener
 * 
 */
class DismissThenClickListener implements View.OnClickListener {
	private final AlertDialog dialog;
	private final View.OnClickListener listener;

	DismissThenClickListener(AlertDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (listener != null)
			listener.onClick(v);
	}
}
