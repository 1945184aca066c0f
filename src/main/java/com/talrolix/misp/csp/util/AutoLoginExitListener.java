/*
 * Exit handler for the confirm dialog. It dismisses the dialog and, when the context is an
 * Activity, clears the forced-login and saved auto-login flags unless auto-login is already on. It
 * then finishes that Activity.
 */
package com.talrolix.misp.csp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.talrolix.android.net.cache.UserSettings;

class AutoLoginExitListener implements OnClickListener {

	private final AlertDialog dialog;
	private final Context context;

	AutoLoginExitListener(AlertDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// With a non-Activity context only the dismissal happens, so no setting changes and
		// nothing is finished.
		if (context instanceof Activity) {
			// Logs under DialogHelper's shared tag.
			Log.i(DialogHelper.TAG, "isAutoLogin:" + UserSettings.isAutoLogin(context));
			if (!UserSettings.isAutoLogin(context)) {
				// 将强制登陆设置为false,不再强制登陆
				UserSettings.setForceLogin(false);
				// 将自动登陆标志全部初始化
				UserSettings.saveAutoLogin(context, false);
			}
			((Activity) context).finish();
		}
	}

}
