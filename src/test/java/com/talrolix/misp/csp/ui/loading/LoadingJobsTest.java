/*
 * Covers the launch screens: the splash with its first-launch setup and saved picture, and the
 * swipeable guide. The saved splash picture is deleted before each test, so every test starts as a
 * first launch; the second launch inside splash then reads the picture the first one saved.
 */
package com.talrolix.misp.csp.ui.loading;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.utils.StorageUtils;
import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomeActivity;

import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LoadingJobsTest extends BackendTestSupport {

	@Before
	public void clearSplash() {
		// Without this, a picture saved by an earlier test would make the first launch behave like
		// a later one.
		new File(StorageUtils.getImageDirPath(context()), "loading.png").delete();
	}

	/** J1: first launch gets token and key, saves the splash picture and goes to the guide; the next launch shows the picture and goes home. */
	@Test
	public void splash() throws Exception {
		final LoadingActivity first = start(LoadingActivity.class, null);
		final File saved = new File(StorageUtils.getImageDirPath(first), "loading.png");
		// Waits for all three: the next screen started, the picture written, and the fetch flag
		// cleared, since the download can finish after navigation.
		waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null && saved.exists() && !first.fetchingImage);
		assertEquals(GuideActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		// The token saved on the device must match a device record in the Store, and the saved key
		// must equal that record's key.
		Map<String, Object> device = Store.current().find("devices", "appToken", UserSettings.getToken(first));
		assertNotNull("token from the stand-in", device);
		assertEquals(device.get("key"), UserSettings.getDeskey(first));

		final LoadingActivity next = start(LoadingActivity.class, null);
		ImageView splash = (ImageView) next.findViewById(R.id.loading_bg);
		// The second launch shows the saved picture, 120 pixels wide, and goes straight home
		// rather than to the guide.
		assertEquals(120, ((BitmapDrawable) splash.getDrawable()).getBitmap().getWidth());
		assertEquals(HomeActivity.class.getName(), nextStarted(next).getComponent().getClassName());
	}

	/** J2: swipe through the guide; the start button on the last page opens the home tabs. */
	@Test
	public void guide() throws Exception {
		GuideActivity guide = start(GuideActivity.class, new Intent());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		// Moves page by page to the last of the three pages.
		pager.setCurrentItem(1);
		pager.setCurrentItem(2);
		waitUntil(() -> true);
		View start = null;
		// Searches every page for a visible start button; only the last page is expected to show
		// one.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View b = pager.getChildAt(i).findViewById(R.id.guide_start);
			if (b.getVisibility() == View.VISIBLE)
				start = b;
		}
		assertNotNull(start);
		start.performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		// Starting home also closes the guide.
		assertTrue(guide.isFinishing());
	}
}
