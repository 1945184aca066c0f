/*
 * Closes the dialog it was built for, then hands the stored text and context to
 * AndroidUtils.dialNumber. DialogHelper.showActionDialog puts it on the continue button.
 */
package com.talrolix.misp.csp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.talrolix.android.utils.AndroidUtils;

class ActionClickListener implements OnClickListener {

	private final AlertDialog dialog;
	private final Context context;
	private final String text;

	ActionClickListener(AlertDialog dialog, Context context, String text) {
		this.dialog = dialog;
		this.context = context;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before dialing starts, so it is already closed when the call is
		// placed.
		dialog.dismiss();
		AndroidUtils.dialNumber(context, text);
	}

}
