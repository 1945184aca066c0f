package com.talrolix.misp.csp;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;

import com.talrolix.misp.csp.push.PnService;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.home.RealTabs;
import com.talrolix.misp.csp.ui.loading.GuideActivity;
import com.talrolix.misp.csp.ui.loading.LoadingActivity;

import stub.push.PushServer;

/**
 * The app's start, run by hand (README): `mvn -q test -Dtest=AppStart`. Starts the backend and push
 * stand-ins and the launcher as Robolectric hosts it: a first launch (splash, guide, home), a later
 * launch (splash, home) and the four tabs. Prints each activity reached and saves a PNG of each
 * screen under target/screens/. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = { RealTabs.Host.class, RealTabs.Spec.class, RealTabs.Group.class, RealTabs.Tabs.class, RealTabs.NoSandbox.class })
public class AppStart extends BackendTestSupport {

	private static final File SCREENS = new File("target/screens");
	private int shots;

	@Test
	public void start() throws Exception {
		PushServer push = null;
		try {
			push = PushServer.start(PushServer.PORT);
		} catch (Throwable e) {
			System.out.println("push stand-in not started: " + e);
		}
		try {
			SCREENS.mkdirs();
			// first launch: splash, guide, home
			LoadingActivity splash = reach(LoadingActivity.class, new Intent(), "first-launch-splash");
			Intent next = nextScreen(splash);
			Activity guide = reach(GuideActivity.class, next, "guide");
			ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
			for (int page = 1; page < pager.getAdapter().getCount(); page++) {
				pager.setCurrentItem(page, false);
				settle(300);
			}
			shot(guide, "guide-last-page");
			View start = null;
			for (int i = 0; i < pager.getChildCount(); i++) {
				View b = pager.getChildAt(i).findViewById(R.id.guide_start);
				if (b != null && b.getVisibility() == View.VISIBLE)
					start = b;
			}
			start.performClick();
			HomeActivity home = (HomeActivity) reach(HomeActivity.class, nextScreen(guide), "first-launch-home");
			startPushService(home);

			// a later launch: splash (now the stand-in's picture), home, the four tabs
			LoadingActivity again = reach(LoadingActivity.class, new Intent(), "later-launch-splash");
			home = (HomeActivity) reach(HomeActivity.class, nextScreen(again), "later-launch-home");
			TabHost tabs = home.getTabHost();
			for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
				tabs.setCurrentTab(i);
				settle(1500);
				System.out.println("reached tab " + i + ": " + home.getCurrentActivity().getClass().getName());
				shot(home, "tab" + (i + 1) + "-" + home.getCurrentActivity().getClass().getSimpleName());
			}
		} finally {
			if (push != null)
				push.stop();
		}
	}

	private <T extends Activity> T reach(Class<T> type, Intent intent, String name) throws Exception {
		if (intent.getComponent() != null && !intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("expected " + type.getName() + ", the app started " + intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("reached " + type.getName());
		settle(1500);
		shot(a, name);
		return a;
	}

	/** Lets the app's timers and request threads run until it starts its next screen, and a little after. */
	private static Intent nextScreen(Activity a) throws Exception {
		Intent next = nextStarted(a);
		settle(500);
		return next;
	}

	/** The push service the home screen starts, run as the device would run it; failing to connect does not stop the start. */
	private static void startPushService(Activity home) {
		try {
			Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (service != null && PnService.class.getName().equals(service.getComponent().getClassName()))
				Robolectric.buildService(PnService.class, service).create().startCommand(0, 1);
			settle(1000);
		} catch (Throwable e) {
			System.out.println("push service: " + e);
		}
	}

	private static void settle(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private void shot(Activity a, String name) throws Exception {
		View v = a.getWindow().getDecorView();
		int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, w, h);
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		File f = new File(SCREENS, String.format("%02d-%s.png", ++shots, name));
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("  screen " + f);
	}
}
