/*
 * Click listener that only dismisses the dialog it was built with and does nothing else with the
 * click.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.view.View;

/**
 * OnClickListener of dismiss only.
 * 
 */
class DismissOnlyClickListener2 implements View.OnClickListener {
	private final AlertDialog dialog;

	DismissOnlyClickListener2(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss(); // 隐藏对话框
	}
}
