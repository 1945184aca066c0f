package com.talrolix.misp.csp.ui.ownerpolicy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;

/** Shared by the "my policies" tests: clicking views by their click handler, the identity answers, the form pickers. */
public abstract class OwnerPolicyTestSupport extends BackendTestSupport {

	/** Robolectric keeps static fields between tests: the summary's refresh flag is set by other screens. */
	@Before
	public void signIn() {
		loginSeedUser();
		OwnerPolicyActivity.pendingRefresh = false;
	}

	/** Clicks the view whose layout names this android:onClick method. */
	static void click(View root, String method) {
		View v = find(root, method);
		assertNotNull("no view calls " + method, v);
		v.performClick();
	}

	/** The view whose click listener is of this class, or calls this android:onClick method. */
	static View find(View root, String method) {
		return findView(root, v -> {
			Object info = ReflectionHelpers.getField(v, "mListenerInfo");
			Object l = info == null ? null : ReflectionHelpers.getField(info, "mOnClickListener");
			return l != null && (l.getClass().getSimpleName().equals(method) || l.getClass().getSimpleName().equals("DeclaredOnClickListener")
					&& method.equals(ReflectionHelpers.getField(l, "mMethodName")));
		});
	}

	/** Enters the identity answers in the form: the text, "男" from the list, 1980-01-01 in the date picker. */
	static void answer(View form, String lastFour) {
		views(form, EditText.class).get(0).setText(lastFour);
		click(form, "SelectClickListener");
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (texts(items.getAdapter().getView(i, null, items)).contains("男"))
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
		setDate(form, "DateClickListener", 1980, 0, 1);
	}

	static void pickDate(Activity a, String method, int year, int month, int day) {
		setDate(root(a), method, year, month, day);
	}

	private static void setDate(View root, String method, int year, int month, int day) {
		click(root, method);
		Dialog d = ShadowDialog.getLatestDialog();
		((DatePicker) d.findViewById(R.id.datePicker)).updateDate(year, month, day);
		d.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pick(Activity a, String method, String item) {
		click(root(a), method);
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		for (int i = 0; i < items.getAdapter().getCount(); i++)
			if (texts(items.getAdapter().getView(i, null, items)).equals(item))
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
	}
}
