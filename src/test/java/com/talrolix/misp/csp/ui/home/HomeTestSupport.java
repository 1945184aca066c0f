package com.talrolix.misp.csp.ui.home;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.BackendTestSupport;

import stub.backend.Store;

/** Helpers of the home area's job tests: sessions, finding views by their text, reading rows. */
public abstract class HomeTestSupport extends BackendTestSupport {

	@Before
	public void loggedOut() {
		Map<String, Object> device = Store.current().list("devices").get(0);
		UserSettings.saveCredentials(context(), (String) device.get("appToken"), (String) device.get("key"));
		UserSettings.saveLoginState(context(), "", false);
		UserSettings.saveUserInfo(context(), "", "", "");
		UserSettings.setForceLogin(false);
		UserSettings.skipAutoLogin = false;
		HomePage2Activity.needReload = false;
	}

	/** Installs the shipped lookup databases where the app's DAOs open them (HomeActivity copies them on a device). */
	public static void installDatabases() throws Exception {
		for (String db : new String[] { "misp.db", "misp_top_job.db" }) {
			java.io.File to = context().getDatabasePath(db);
			to.getParentFile().mkdirs();
			java.nio.file.Files.copy(new java.io.File("src/main/assets/" + db).toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		}
		for (Class<?> dao : new Class<?>[] { com.talrolix.misp.csp.dao.JobAddressDao.class, com.talrolix.misp.csp.dao.JobDao.class }) {
			java.lang.reflect.Field f = dao.getDeclaredField("dao"); // the DAO singletons outlive a test
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** The first view under root showing exactly this text, or null. */
	public static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = withText(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	/** All texts shown under root, joined by "|". */
	public static String texts(View root) {
		if (root instanceof TextView)
			return ((TextView) root).getText() + "|";
		StringBuilder sb = new StringBuilder();
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				sb.append(texts(((ViewGroup) root).getChildAt(i)));
		return sb.toString();
	}

	public static void click(Activity a, String text) {
		withText(a.getWindow().getDecorView(), text).performClick();
	}

	public static View dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The texts of each data row of the list, as its adapter draws them (headers and footers left out). */
	public static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		Adapter ad = list.getAdapter();
		for (int i = list.getHeaderViewsCount(); ad != null && i < ad.getCount() - list.getFooterViewsCount(); i++)
			out.add(texts(ad.getView(i, null, list)));
		return out;
	}

	/** Taps the row at the data position, as the list reports it to its listener. */
	public static void tapRow(ListView list, int row) {
		int pos = list.getHeaderViewsCount() + row;
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
	}

	public static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
