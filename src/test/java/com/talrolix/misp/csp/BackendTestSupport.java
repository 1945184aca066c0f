package com.talrolix.misp.csp;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.dao.AccountInfoDao;
import com.talrolix.misp.csp.dao.CompanyDao;
import com.talrolix.misp.csp.dao.CountryDesDao;
import com.talrolix.misp.csp.dao.JobAddressDao;
import com.talrolix.misp.csp.dao.JobDao;
import com.talrolix.misp.csp.dao.MarriageDesDao;

import stub.backend.BackendServer;
import stub.backend.Store;

/** Base of the job tests: the backend stand-in runs on its port for each test; the steps the tests share. */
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

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper while the app's request threads work, until the condition holds (30 s at most). */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (Boolean.TRUE.equals(condition.call())) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 30 s");
			}
			Thread.sleep(20);
		}
	}

	// --- sessions

	/** Stores the seeded device's token and key, as the app does after its token request. */
	public static void saveSeedDevice() {
		Map<String, Object> device = Store.current().list("devices").get(0);
		UserSettings.saveCredentials(context(), (String) device.get("appToken"), (String) device.get("key"));
	}

	/** Stores the seeded device and user as the app does after its token request and a login. */
	public static void loginSeedUser() {
		saveSeedDevice();
		Map<String, Object> device = Store.current().list("devices").get(0);
		Map<String, Object> user = Store.current().find("users", "userId", device.get("userId"));
		UserSettings.saveLoginState(context(), String.valueOf(user.get("userId")), true);
		UserSettings.saveUserInfo(context(), (String) user.get("userName"), (String) user.get("userToken"), (String) user.get("realName"));
		UserSettings.setForceLogin(true);
	}

	/** Puts the shipped lookup databases (src/main/assets) where the app's first start copies them; the DAO singletons outlive a test. */
	public static void installDatabases() throws Exception {
		for (String db : new String[] { "misp.db", "misp_top_job.db" }) {
			File to = context().getDatabasePath(db);
			to.getParentFile().mkdirs();
			Files.copy(new File("src/main/assets/" + db).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		for (Class<?> dao : new Class<?>[] { AccountInfoDao.class, CompanyDao.class, CountryDesDao.class, JobAddressDao.class, JobDao.class, MarriageDesDao.class })
			ReflectionHelpers.setStaticField(dao, "dao", null);
	}

	// --- screens

	/** Starts the screen with this Intent (its class set), as the system does. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return startController(type, intent).get();
	}

	public static <T extends Activity> ActivityController<T> startController(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, (intent == null ? new Intent() : intent).setClass(context(), type)).setup();
	}

	/** The Intent of the screen the activity starts next, waiting while the app's requests run. */
	public static Intent nextStarted(Activity a) throws Exception {
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	public static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	// --- views

	/** The first view under root (depth first) that the test accepts, or null. */
	public static View findView(View root, Predicate<View> test) {
		if (test.test(root))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = findView(((ViewGroup) root).getChildAt(i), test);
				if (v != null)
					return v;
			}
		return null;
	}

	/** All views of a type under root, in layout order. */
	public static <T extends View> List<T> views(View root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		if (type.isInstance(root))
			out.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(views(((ViewGroup) root).getChildAt(i), type));
		return out;
	}

	/** The first view under root showing exactly this text, or null. */
	public static View withText(View root, String text) {
		return findView(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
	}

	/** Clicks the clickable view showing exactly this text, as the user taps it. */
	public static void clickText(Activity a, String text) {
		View v = findView(root(a), t -> t instanceof TextView && t.isClickable() && text.equals(((TextView) t).getText().toString()));
		if (v == null)
			throw new AssertionError("no clickable view with text " + text);
		v.performClick();
	}

	/** The texts of the visible TextViews under root, joined by "|". */
	public static String texts(View root) {
		List<String> out = new ArrayList<String>();
		for (TextView t : views(root, TextView.class))
			if (t.getVisibility() == View.VISIBLE)
				out.add(t.getText().toString());
		return String.join("|", out);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		return text(root(a), id);
	}

	/** Types into the EditText with this id. */
	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	// --- lists

	/** The number of data rows the list shows (headers and footers left out). */
	public static int rowCount(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The texts data row i of the list shows, as its adapter draws it. */
	public static String rowText(ListView list, int row) {
		return texts(list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list));
	}

	public static List<String> rowTexts(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int r = 0; r < rowCount(list); r++)
			out.add(rowText(list, r));
		return out;
	}

	/** The first data row whose texts contain this text, or -1. */
	public static int rowWith(ListView list, String text) {
		for (int r = 0; r < rowCount(list); r++)
			if (rowText(list, r).contains(text))
				return r;
		return -1;
	}

	/** Taps data row i of the list, as the list reports it to its listener. */
	public static void clickRow(ListView list, int row) {
		if (row < 0 || row >= rowCount(list))
			throw new AssertionError("no row " + row + " in " + rowTexts(list));
		int pos = row + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
	}

	// --- dialogs and toasts

	/** The content of the latest dialog if it shows, or null. */
	public static View dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
	}

	/** The view with this id in the latest showing dialog that has one, or null. */
	public static View dialogView(int id) {
		List<Dialog> ds = ShadowDialog.getShownDialogs();
		for (int i = ds.size() - 1; i >= 0; i--) {
			View v = ds.get(i).isShowing() ? ds.get(i).findViewById(id) : null;
			if (v != null)
				return v;
		}
		return null;
	}

	/** The text of that dialog view, or "". */
	public static String dialogText(int id) {
		View v = dialogView(id);
		return v == null ? "" : ((TextView) v).getText().toString();
	}

	/** Taps the continue button of the showing dialog. */
	public static void confirmDialog() {
		dialogView(R.id.btn_continue).performClick();
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static void waitToast(String text) throws Exception {
		waitUntil(() -> text.equals(toast()));
	}
}
