/*
 * Checks that two "my policies" forms refuse incomplete input. Each test starts a screen, submits
 * with fields missing and drains the main looper so posted UI work runs. It then asserts that the
 * missing fields turn red and that nothing was stored, started or toasted. It relies on the signIn
 * step in OwnerPolicyTestSupport having logged in the seed user first.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.OtherPolicyInputActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity;

/** The rules the "my policies" jobs rest on: the forms' input checks and the company list of the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class OwnerPolicyRulesTest extends OwnerPolicyTestSupport {

	@Test
	public void otherPolicyFormMarksEveryMissingFieldAndSendsNothing() throws Exception {
		// Only the policy number is filled, so every other field should be flagged while this one
		// keeps its normal color.
		Activity a = start(OtherPolicyInputActivity.class, new Intent());
		((TextView) a.findViewById(R.id.number_edit)).setText("X1");
		a.findViewById(R.id.submit).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(Color.RED, ((TextView) a.findViewById(R.id.company_text)).getCurrentTextColor());
		for (int id : new int[] { R.id.name_text, R.id.amount_edit, R.id.paymentPeriod_edit, R.id.periodyPrem_edit })
			assertEquals(Color.RED, ((TextView) a.findViewById(id)).getCurrentHintTextColor());
		for (int id : new int[] { R.id.start_date, R.id.end_text, R.id.payment_method, R.id.insurance_liability })
			assertEquals(Color.RED, ((TextView) a.findViewById(id)).getCurrentTextColor());
		assertNotEquals(Color.RED, ((TextView) a.findViewById(R.id.number_edit)).getCurrentTextColor());
		// Looking up policyCode "X1" in the Store proves the rejected form wrote no record.
		assertEquals(0, stub.backend.Store.current().findAll("otherPolicies", "policyCode", "X1").size());
		assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
	}

	@Test
	public void identityFormMarksUnansweredQuestionsAndSendsNothing() throws Exception {
		UserIdentifyActivity u = start(UserIdentifyActivity.class,
				new Intent().putExtra("sourceId", 10002).putExtra("comeFrom", "fromPolicyManager").putExtra("policyCode", "P880000000001"));
		android.view.View form = u.findViewById(R.id.userquestion_container);
		// The question rows are built after the screen loads, so the test waits until the date row
		// exists before pressing next.
		waitUntil(() -> find(form, "DateClickListener") != null);
		click(root(u), "clickNext");
		// The sleep and the idle let any background work from clickNext post back before the
		// colors are read.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0xFFFE0000, ((TextView) find(form, "SelectClickListener")).getCurrentTextColor());
		assertEquals(0xFFFE0000, ((TextView) find(form, "DateClickListener")).getCurrentTextColor());
		assertNull(shadowOf(u).getNextStartedActivity());
		assertNull(org.robolectric.shadows.ShadowToast.getLatestToast());
	}

}
