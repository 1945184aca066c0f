package com.talrolix.misp.csp;

import static org.robolectric.Shadows.shadowOf;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.os.Looper;

import com.talrolix.android.net.cache.UserSettings;

import stub.backend.BackendServer;
import stub.backend.Store;

/** Base of the job tests: the backend stand-in runs on its port for each test. */
public abstract class BackendTestSupport {

	protected BackendServer server;

	@Before
	public void startBackend() throws Exception {
		server = BackendServer.start(BackendServer.PORT);
	}

	@After
	public void stopBackend() {
		server.stop();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper while the app's request threads work, until the condition holds (10 s at most). */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
		}
	}

	/** Stores the seeded device and user as the app does after its token request and a login. */
	protected static void loginSeedUser() {
		Map<String, Object> device = Store.current().list("devices").get(0);
		Map<String, Object> user = Store.current().find("users", "userId", device.get("userId"));
		Context c = context();
		UserSettings.saveCredentials(c, (String) device.get("appToken"), (String) device.get("key"));
		UserSettings.saveLoginState(c, String.valueOf(user.get("userId")), true);
		UserSettings.saveUserInfo(c, (String) user.get("userName"), (String) user.get("userToken"), (String) user.get("realName"));
		UserSettings.setForceLogin(true);
	}
}
