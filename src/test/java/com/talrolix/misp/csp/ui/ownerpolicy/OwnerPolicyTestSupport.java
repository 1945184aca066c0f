package com.talrolix.misp.csp.ui.ownerpolicy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;

/** Shared by the "my policies" tests: starting screens as the app does, clicking views, reading lists. */
public abstract class OwnerPolicyTestSupport extends BackendTestSupport {

	/** As the base class does, but waits while another test run on this machine holds the port. */
	@Override
	@Before
	public void startBackend() throws Exception {
		for (long end = System.currentTimeMillis() + 120000;; Thread.sleep(200)) {
			try {
				server = stub.backend.BackendServer.start(stub.backend.BackendServer.PORT);
				return;
			} catch (java.net.BindException busy) {
				if (System.currentTimeMillis() > end)
					throw busy;
			}
		}
	}

	/** Robolectric keeps static fields between tests: the summary's refresh flag is set by other screens. */
	@Before
	public void signIn() {
		loginSeedUser();
		OwnerPolicyActivity.pendingRefresh = false;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(context(), type)).setup().get();
	}

	/** Clicks the view whose layout names this android:onClick method. */
	static void click(View root, String method) {
		View v = find(root, method);
		assertNotNull("no view calls " + method, v);
		v.performClick();
	}

	/** The view whose click listener is of this class, or calls this android:onClick method. */
	static View find(View v, String method) {
		Object info = ReflectionHelpers.getField(v, "mListenerInfo");
		Object l = info == null ? null : ReflectionHelpers.getField(info, "mOnClickListener");
		if (l != null && (l.getClass().getSimpleName().equals(method) || l.getClass().getSimpleName().equals("DeclaredOnClickListener")
				&& method.equals(ReflectionHelpers.getField(l, "mMethodName"))))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), method);
				if (f != null)
					return f;
			}
		return null;
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The number of data rows the list shows (headers and footers left out). */
	static int rows(ListView lv) {
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** The texts data row i of the list shows, joined by "|". */
	static String row(ListView lv, int i) {
		List<String> out = new ArrayList<String>();
		texts(lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv), out);
		return String.join("|", out);
	}

	static String texts(View v) {
		List<String> out = new ArrayList<String>();
		texts(v, out);
		return String.join("|", out);
	}

	static void texts(View v, List<String> out) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	static void clickRow(ListView lv, int i) {
		int pos = i + lv.getHeaderViewsCount();
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
	}

	static Intent next(Activity a) throws Exception {
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/** Enters the identity answers in the form: the text, "男" from the list, 1980-01-01 in the date picker. */
	static void answer(View form, String lastFour) {
		((TextView) findType(form, android.widget.EditText.class)).setText(lastFour);
		click(form, "SelectClickListener");
		android.app.Dialog pick = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		ListView items = (ListView) pick.findViewById(R.id.listView);
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (texts(items.getAdapter().getView(i, null, items)).contains("男"))
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
		click(form, "DateClickListener");
		android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.widget.DatePicker) date.findViewById(R.id.datePicker)).updateDate(1980, 0, 1);
		date.dismiss();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static View findType(View v, Class<?> type) {
		if (type.isInstance(v))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = findType(((ViewGroup) v).getChildAt(i), type);
				if (f != null)
					return f;
			}
		return null;
	}

	/** Puts the app's shipped database where the app's first start copies it. */
	static void shipDatabase(String name) throws Exception {
		java.io.File db = context().getDatabasePath(name);
		db.getParentFile().mkdirs();
		java.nio.file.Files.copy(new java.io.File("src/main/assets/" + name).toPath(), db.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		ReflectionHelpers.setStaticField(com.talrolix.misp.csp.dao.CompanyDao.class, "dao", null);
	}

	static void pickDate(Activity a, String method, int year, int month, int day) {
		click(root(a), method);
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((android.widget.DatePicker) d.findViewById(R.id.datePicker)).updateDate(year, month, day);
		d.dismiss();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void pick(Activity a, String method, String item) {
		click(root(a), method);
		ListView items = (ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (texts(items.getAdapter().getView(i, null, items)).equals(item))
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
	}
}
