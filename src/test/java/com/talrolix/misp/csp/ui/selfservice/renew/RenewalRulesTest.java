/*
 * Checks two rules behind renewal payment, each on a single screen: which due periods a tap
 * selects and what the pay list then carries, and the add-card form's validation and the result it
 * returns.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBankItemVO;

/** Rules the renewal payment rests on: which periods a tap selects, the add-card checks. */
@RunWith(RobolectricTestRunner.class)
public class RenewalRulesTest extends SelfServiceTestSupport {

	/** A period includes the earlier ones; untapping one clears the later ones; the total and the list follow. */
	@Test
	public void periodSelection() throws Exception {
		RenewalPaymentDetailActivity a = start(RenewalPaymentDetailActivity.class, new Intent(context(), RenewalPaymentDetailActivity.class).putExtra("policyCode", "P880000000001"));
		final LinearLayout items = (LinearLayout) a.findViewById(R.id.pay_items_container);
		waitUntil(() -> items.getChildCount() == 2);
		TextView total = (TextView) a.findViewById(R.id.header);
		// Each pair is the child to tap and the expected total: tap 1 selects both periods
		// (5960.00), tap 0 clears both (0.00), tap 1 again gives 5960.00, and tapping 1 once more
		// leaves only the first period (2980.00).
		String[][] taps = { { "1", "5960.00" }, { "0", "0.00" }, { "1", "5960.00" }, { "1", "2980.00" } };
		for (String[] tap : taps) {
			items.getChildAt(Integer.parseInt(tap[0])).performClick();
			assertEquals(tap[1], total.getText().toString());
		}
		// Pressing next twice must not grow the list: each time payList holds only the one period
		// left and prem stays 2980.00.
		for (int i = 0; i < 2; i++) {
			a.clickNext(null);
			confirmDialog();
			Intent pay = nextStarted(a);
			assertEquals(1, ((List<?>) pay.getSerializableExtra("payList")).size());
			assertEquals("2980.00", pay.getStringExtra("prem"));
		}
	}

	/** The add-card form: every field required, the account digits only and 4 long at least; a good card goes back. */
	@Test
	public void addCardChecks() throws Exception {
		installDatabases();
		PaymentAddBankActivity a = start(PaymentAddBankActivity.class, new Intent(context(), PaymentAddBankActivity.class).putExtra("appRealName", "张明"));
		// Submitting the empty form first gives a toast naming a field that cannot be empty.
		a.nextStep(null);
		assertTrue(toast(), toast().endsWith("不能为空"));
		TextView area = (TextView) a.findViewById(R.id.bank_area);
		assertEquals("地区", area.getHint().toString());
		// A missing field is marked by a red hint.
		assertEquals(android.graphics.Color.RED, area.getCurrentHintTextColor());
		a.onclickBankName(null);
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(0);
		a.onclickType(null);
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(0);
		a.onclickAddress(null);
		// Feeds back the area picker's answer as result code 101, with the name and area id
		// extras.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 101, new Intent().putExtra("pName", "北京市")
				.putExtra("cName", "北京市").putExtra("addName", "北京市 北京市").putExtra("addAreaId", "110100"));
		EditText account = (EditText) a.findViewById(R.id.account_number);
		// An empty account gives the empty-account toast; 12a456 contains a letter and 123 has
		// fewer than 4 digits, so both give the format toast.
		for (String wrong : new String[] { "", "12a456", "123" }) {
			account.setText(wrong);
			a.nextStep(null);
			assertEquals(wrong, wrong.isEmpty() ? "银行账号不能为空" : "账号格式不正确", toast());
		}
		account.setText("6222000011112222");
		a.nextStep(null);
		// A valid card ends the activity with result 101 and returns the card under renewBankItem.
		assertEquals(101, shadowOf(a).getResultCode());
		RenewBankItemVO card = (RenewBankItemVO) shadowOf(a).getResultIntent().getSerializableExtra("renewBankItem");
		assertEquals("6222000011112222", card.getBankAccount());
		// The bank code comes from row 0 of the bank picker.
		assertEquals("0102", card.getCoreBankCode());
	}
}
