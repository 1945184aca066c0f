package com.talrolix.misp.csp.ui.home;

import org.junit.Before;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;

/** The home area's job tests start logged out, on the seeded device. */
public abstract class HomeTestSupport extends BackendTestSupport {

	@Before
	public void loggedOut() {
		saveSeedDevice();
		UserSettings.saveLoginState(context(), "", false);
		UserSettings.saveUserInfo(context(), "", "", "");
		UserSettings.setForceLogin(false);
		UserSettings.skipAutoLogin = false;
		HomePage2Activity.needReload = false;
	}
}
