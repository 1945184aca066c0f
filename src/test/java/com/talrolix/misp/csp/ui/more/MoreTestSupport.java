package com.talrolix.misp.csp.ui.more;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;

import stub.backend.Store;

/** The account jobs' steps: a clean login state, the device token, starting screens, typing and tapping. */
public abstract class MoreTestSupport extends BackendTestSupport {

	@Before
	public void clearLoginState() throws Exception {
		for (Field f : UserSettings.class.getDeclaredFields())
			if (f.getName().startsWith("cached") || f.getName().equals("loginOverride")) {
				f.setAccessible(true);
				f.set(null, f.getType() == boolean.class ? (Object) false : null);
			}
		UserSettings.skipAutoLogin = false;
		Map<String, Object> device = Store.current().list("devices").get(0);
		UserSettings.saveCredentials(context(), (String) device.get("appToken"), (String) device.get("key"));
	}

	/** Logs in through the login screen, as a user does. */
	protected static void logInAs(String phone, String password) throws Exception {
		final LoginActivity login = start(LoginActivity.class, null).get();
		type(login, com.talrolix.misp.csp.R.id.username_et, phone);
		type(login, com.talrolix.misp.csp.R.id.password_et, password);
		((android.widget.CheckBox) login.findViewById(com.talrolix.misp.csp.R.id.remember_password_cb)).setChecked(true);
		tap(login, "登录");
		waitUntil(login::isFinishing);
	}

	protected static <T extends Activity> ActivityController<T> start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup();
	}

	/** Starts the screen the activity started last, with its Intent. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
		Intent i = shadowOf(from).getNextStartedActivity();
		if (i == null || !expected.getName().equals(i.getComponent().getClassName()))
			throw new AssertionError("started " + i);
		return start(expected, i).get();
	}

	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks the clickable view showing this text. */
	protected static void tap(Activity a, String label) {
		View v = find(a.getWindow().getDecorView(), label);
		if (v == null)
			throw new AssertionError("no clickable " + label);
		v.performClick();
	}

	static View find(View v, String label) {
		if (v instanceof TextView && v.isClickable() && label.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), label);
				if (f != null)
					return f;
			}
		return null;
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void waitToast(final String text) throws Exception {
		waitUntil(() -> text.equals(toast()));
	}
}
