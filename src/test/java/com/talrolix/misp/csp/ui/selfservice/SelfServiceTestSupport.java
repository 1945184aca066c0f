package com.talrolix.misp.csp.ui.selfservice;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.BackendTestSupport;

/** Helpers of the self-service job tests: the seeded user is signed in before each test. */
public abstract class SelfServiceTestSupport extends BackendTestSupport {

	@Before
	public void signIn() {
		loginSeedUser();
		com.talrolix.android.net.cache.UserSettings.skipAutoLogin = false;
	}

	/** Taps a data row of a list (header rows not counted), as the user does. */
	protected static void clickRow(ListView list, int row) {
		int p = row + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(p, null, list), p, list.getAdapter().getItemId(p));
	}

	/** The texts of a list's data rows (all TextViews of each row, joined). */
	protected static String rowText(ListView list, int row) {
		int p = row + list.getHeaderViewsCount();
		return allText(list.getAdapter().getView(p, null, list));
	}

	/** The first data row whose texts contain this text, or -1. */
	protected static int rowWith(ListView list, String text) {
		for (int r = 0; r + list.getHeaderViewsCount() + list.getFooterViewsCount() < list.getAdapter().getCount(); r++)
			if (rowText(list, r).contains(text))
				return r;
		return -1;
	}

	protected static String allText(View v) {
		if (v instanceof TextView)
			return ((TextView) v).getText() + " ";
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				sb.append(allText(((ViewGroup) v).getChildAt(i)));
		return sb.toString();
	}

	/** The view with this id in the last shown dialog that has one, or null. */
	protected static View dialogView(int id) {
		List<Dialog> ds = ShadowDialog.getShownDialogs();
		for (int i = ds.size() - 1; i >= 0; i--) {
			View v = ds.get(i).isShowing() ? ds.get(i).findViewById(id) : null;
			if (v != null)
				return v;
		}
		return null;
	}

	/** Clicks the button (or any view) whose text is this, in the activity's content. */
	protected static void clickText(Activity a, String text) {
		View v = find(a.getWindow().getDecorView(), text);
		if (v == null)
			throw new AssertionError("no view with text " + text);
		v.performClick();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	protected static android.content.Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
