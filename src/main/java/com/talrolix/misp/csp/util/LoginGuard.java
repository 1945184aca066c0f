/*
 * Returns true when UserSettings reports a login; otherwise it starts LoginActivity from the given
 * context and returns false, so the caller stops.
 */
package com.talrolix.misp.csp.util;

import android.content.Context;
import android.content.Intent;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.ui.more.LoginActivity;

public class LoginGuard {

	public static boolean checkLogin(Context context) {
		if (!UserSettings.isLoggedIn(context)) {
			Intent intent = new Intent(context, LoginActivity.class);
			context.startActivity(intent);
			return false;
		}
		return true;
	}

}
