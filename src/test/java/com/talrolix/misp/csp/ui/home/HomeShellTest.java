/*
 * Tests the HomeActivity shell, with the RealTabs shadows so the tab host really starts
 * HomePage2Activity. Before each test, reset clears the static login flags. homeShell logs in the
 * seed user and waits for the database copy, the auto-login and the version dialog; it then
 * compares the dialog's message with the Store's version setting. hotlineAndExit follows the
 * hotline dialog to a dial intent and checks that a second Back finishes the page.
 */
package com.talrolix.misp.csp.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;

import stub.backend.Store;

/** Jobs of the home shell: the tabs, databases, auto-login, version check, hotline and exit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Tabs.class, RealTabs.NoSandbox.class })
public class HomeShellTest extends BackendTestSupport {

	@Before
	public void reset() {
		// These are static, so values set by an earlier test would carry over without this reset.
		UserSettings.skipAutoLogin = false;
		UserSettings.setForceLogin(false);
	}

	/** J3: the shell copies the asset databases, auto-logs in the stored user and shows the version-check answer. */
	@Test
	public void homeShell() throws Exception {
		loginSeedUser();
		UserSettings.setForceLogin(false);
		UserSettings.skipAutoLogin = true; // logged in only if the stand-in accepts 0099
		final HomeActivity home = start(HomeActivity.class, new Intent());
		final File misp = home.getDatabasePath("misp.db"), topJob = home.getDatabasePath("misp_top_job.db");
		// All three conditions come from background work, so they are polled together; the copies
		// count as done once each file's length equals its asset's length.
		waitUntil(() -> UserSettings.isLoggedIn(home) && ShadowAlertDialog.getLatestAlertDialog() != null
				&& misp.length() == new File("src/main/assets/misp.db").length()
				&& topJob.length() == new File("src/main/assets/misp_top_job.db").length());
		assertEquals(Store.current().settings("version").get("description"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The tab host's current activity shows that the home tab really started.
		assertEquals(HomePage2Activity.class, home.getCurrentActivity().getClass());
	}

	/** J15: the hotline dialog dials the number; Back twice on the home page exits. */
	@Test
	public void hotlineAndExit() throws Exception {
		HomeActivity home = start(HomeActivity.class, new Intent());
		HomePage2Activity page = (HomePage2Activity) home.getCurrentActivity();
		ArrayList<View> found = new ArrayList<View>();
		// The hotline entry is found by its text, "客服电话".
		page.getWindow().getDecorView().findViewsWithText(found, "客服电话", View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定拨打 4000000000 吗?", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
		dialog.findViewById(R.id.btn_continue).performClick();
		// The continue button starts an intent whose tel: URI carries the number shown in the
		// dialog.
		assertEquals("tel:4000000000", nextStarted(page).getData().toString());

		// The first Back only shows the exit toast and leaves the page running; the second Back
		// finishes it.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出财保街", toast());
		assertFalse(page.isFinishing());
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(page.isFinishing());
	}
}
