package com.talrolix.misp.csp.ui.loading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest extends BackendTestSupport {
	@Test
	public void launcherGetsToken() throws Exception {
		final LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		waitUntil(() -> UserSettings.hasToken(a));
		Thread.sleep(2500);
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		System.out.println("NEXT " + next);
	}
}
