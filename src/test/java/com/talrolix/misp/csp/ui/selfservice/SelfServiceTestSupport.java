package com.talrolix.misp.csp.ui.selfservice;

import org.junit.Before;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;

/** The self-service job tests: the seeded user is signed in before each test. */
public abstract class SelfServiceTestSupport extends BackendTestSupport {

	@Before
	public void signIn() {
		loginSeedUser();
		UserSettings.skipAutoLogin = false;
	}
}
