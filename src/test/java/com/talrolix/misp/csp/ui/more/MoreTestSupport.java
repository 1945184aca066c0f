package com.talrolix.misp.csp.ui.more;

import java.lang.reflect.Field;

import org.junit.Before;

import android.app.Activity;
import android.content.Intent;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;

/** The account jobs' steps: a clean login state on the seeded device, logging in, the screen a screen opens. */
public abstract class MoreTestSupport extends BackendTestSupport {

	@Before
	public void clearLoginState() throws Exception {
		for (Field f : UserSettings.class.getDeclaredFields())
			if (f.getName().startsWith("cached") || f.getName().equals("loginOverride")) {
				f.setAccessible(true);
				f.set(null, f.getType() == boolean.class ? (Object) false : null);
			}
		UserSettings.skipAutoLogin = false;
		saveSeedDevice();
	}

	/** Logs in through the login screen, as a user does. */
	protected static void logInAs(String phone, String password) throws Exception {
		final LoginActivity login = start(LoginActivity.class, null);
		type(login, R.id.username_et, phone);
		type(login, R.id.password_et, password);
		((android.widget.CheckBox) login.findViewById(R.id.remember_password_cb)).setChecked(true);
		clickText(login, "登录");
		waitUntil(login::isFinishing);
	}

	/** Starts the screen the activity started last, with its Intent. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent i = nextStarted(from);
		if (!expected.getName().equals(i.getComponent().getClassName()))
			throw new AssertionError("started " + i);
		return start(expected, i);
	}
}
