/*
 * Click listener that dismisses its dialog first and then, if one was given, passes the click to
 * the wrapped listener; a null listener means dismiss only.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * OnClickListener of dismiss and click.
 * 
 */
class DismissDialogClickListener implements View.OnClickListener {
	private final AlertDialog dialog;
	private final View.OnClickListener listener;

	DismissDialogClickListener(AlertDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss(); // 隐藏对话框
		if (listener != null)
			listener.onClick(v);
	}
}
