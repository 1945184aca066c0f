/*
 * Drives the renewal self-service screens end to end against the data held in Store: paying due
 * periods by transfer, paying an order, downloading statements, and the account change offered
 * after a paid transfer. Each test starts a screen, waits with waitUntil for its asynchronous
 * load, and passes the intent that screen started (nextStarted) to the next start call, so the
 * screens must be driven in this order. Results are checked on screen and in the Store records the
 * screens changed.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.renew.bill.BillsDownloadListActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.bill.RenewBillPayListActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.bill.RenewalBillDetailActivity;

import stub.backend.Store;

/** Jobs of renewal payment, order payment and statements, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RenewalJobsTest extends SelfServiceTestSupport {

	/**
	 * The policy that every list and Store lookup here is checked against, and the phone whose SMS
	 * code Store records for pay to read back.
	 */
	static final String POLICY = "P880000000001", PHONE = "13800000001";

	/** Picks a card (0 or 1), ticks the agreement, gets (0142) and enters the SMS code, confirms. */
	public static void pay(final RenewallPayActivity pay, int card) throws Exception {
		final LinearLayout banks = (LinearLayout) pay.findViewById(R.id.pay_bank_list);
		// Waits for all five children to exist, so the child index used below is there.
		waitUntil(() -> banks.getChildCount() == 5);
		// Pressing pay with nothing chosen must first complain about the unticked agreement; the
		// check for a chosen account comes only once the agreement is ticked, as the next toast
		// shows.
		pay.clickPayment(null);
		assertEquals("请仔细阅读并同意转账授权书", toast());
		((CheckBox) pay.findViewById(R.id.agree_check_renewal)).setChecked(true);
		pay.clickPayment(null);
		assertEquals("请选择缴费账户", toast());
		// The cards are even-numbered children: card 0 is child 2 and card 1 is child 4, so card
		// must be 0 or 1.
		banks.getChildAt(2 + 2 * card).performClick();
		clickText(pay, "获取验证码");
		// Store has the SMS code only once the request has been served; reading it earlier would
		// get null.
		waitUntil(() -> Store.smsCode(PHONE) != null);
		((EditText) pay.findViewById(R.id.editText1)).setText(Store.smsCode(PHONE));
		pay.clickPayment(null);
		// Confirming the dialog submits the payment; callers then take the result screen's intent
		// with nextStarted.
		confirmDialog();
	}

	/** Job 9: due list (0103, 0066), two periods (0104) picked, card (0147), SMS (0142), transfer (0143): unpaid. */
	@Test
	public void payRenewalByTransfer() throws Exception {
		RenewalPaymentListActivity list = start(RenewalPaymentListActivity.class, new Intent());
		final ListView rows = (ListView) list.findViewById(R.id.reloading);
		waitUntil(() -> rows.getAdapter() != null && "Y".equals(list.isAuth));
		// Adapter positions count the header views, so the first data row comes right after them.
		int first = rows.getHeaderViewsCount();
		View row = rows.getAdapter().getView(first, null, rows);
		assertEquals("保单号" + POLICY, text(row, R.id.activity_renewduepay_item_policycode));
		assertEquals("￥5960.00", text(row, R.id.activity_renewduepay_item_premium));
		shadowOf(rows).performItemClick(first);
		final RenewalPaymentDetailActivity detail = start(RenewalPaymentDetailActivity.class, nextStarted(list));
		final LinearLayout items = (LinearLayout) detail.findViewById(R.id.pay_items_container);
		waitUntil(() -> items.getChildCount() == 2);
		// Tapping the second period also selects the first, so the total covers both periods: 2 ×
		// 2980.00 = 5960.00.
		items.getChildAt(1).performClick();
		assertEquals("5960.00", text(detail, R.id.header));
		detail.clickNext(null);
		confirmDialog();
		Intent i = nextStarted(detail);
		assertEquals(2, ((List<?>) i.getSerializableExtra("payList")).size());
		RenewallPayActivity pay = start(RenewallPayActivity.class, i);
		assertEquals("保费 ：5960.00 元", text(pay, R.id.renewallpay_prem));
		pay(pay, 0);
		Intent result = nextStarted(pay);
		assertEquals(PayResultAcitvity.class.getName(), result.getComponent().getClassName());
		PayResultAcitvity shown = start(PayResultAcitvity.class, result);
		// This test sets no paid setting in Store, and the result screen shows the transfer as
		// failed.
		assertEquals("交易失败", text(shown, R.id.tv_status));
		// After the failed transfer, only period 10 may carry paid true; every other period of the
		// policy must still be false.
		for (Object period : (List<?>) Store.current().find("renewDue", "policyCode", POLICY).get("periods"))
			assertEquals("10".equals(((Map<?, ?>) period).get("policyPeriod")), ((Map<?, ?>) period).get("paid"));
	}

	/** Job 12: statements (0105), one period's statement (0106) downloaded, history (0107) ticked and downloaded. */
	@Test
	public void renewalStatements() throws Exception {
		RenewBillPayListActivity list = start(RenewBillPayListActivity.class, new Intent());
		final ListView rows = (ListView) list.findViewById(R.id.renewal_bill_pay_list);
		waitUntil(() -> rows.getAdapter() != null);
		int first = rows.getHeaderViewsCount();
		assertEquals("保单号" + POLICY, text(rows.getAdapter().getView(first, null, rows), R.id.policy_list_item_code));
		shadowOf(rows).performItemClick(first);
		final RenewalBillDetailActivity detail = start(RenewalBillDetailActivity.class, nextStarted(list));
		// The detail loads asynchronously; a non-empty policy code shows it has been filled.
		waitUntil(() -> text(detail, R.id.detail_policy_code).length() > 0);
		assertEquals("10", text(detail, R.id.detail_policy_period));
		assertEquals("2980.00", text(detail, R.id.detail_action_prem));
		assertEquals("张明", text(detail, R.id.detail_appntName));
		clickText(detail, "下载");
		Intent statement = nextStarted(detail);
		assertEquals(Intent.ACTION_VIEW, statement.getAction());
		// The download opens the servlet for period 10 with user 1 and that user's token as Store
		// holds it.
		assertTrue(statement.getDataString(), statement.getDataString().endsWith("/mcp/servlet/renewBillServlet?policyCode=" + POLICY + "&policyPeriod=10&userId=1&userToken="
				+ Store.current().find("users", "userId", 1).get("userToken")));
		detail.clickHistoryBills(null);
		BillsDownloadListActivity history = start(BillsDownloadListActivity.class, nextStarted(detail));
		final ListView bills = (ListView) history.findViewById(R.id.renewal_bill_list);
		waitUntil(() -> bills.getAdapter() != null);
		assertEquals(1, rowCount(bills));
		// Ticks the first row after the headers; clickNext then downloads it.
		shadowOf(bills).performItemClick(bills.getHeaderViewsCount());
		history.clickNext(null);
		Intent page = nextStarted(history);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// Only the part up to userId is checked here, not the token.
		assertTrue(page.getDataString(), page.getDataString().contains("/mcp/servlet/renewBillServlet?policyCode=" + POLICY + "&policyPeriod=10&userId=1"));
	}

	/** Job 10: an order paid by card (0145) from the order confirmation: unpaid; the result screen cancels it (0032). */
	@Test
	public void payOrder() throws Exception {
		// Started without payList: payfor_Id names order 7001 in Store, prem is the amount shown,
		// and className names the confirmation screen the payment came from.
		RenewallPayActivity pay = start(RenewallPayActivity.class, new Intent().putExtra("payfor_Id", 7001L).putExtra("prem", "99.00")
				.putExtra("className", "com.talrolix.misp.csp.ui.insure.InsuranceDetermineActivity"));
		pay(pay, 1);
		PayResultAcitvity result = start(PayResultAcitvity.class, nextStarted(pay));
		assertEquals("交易失败", text(result, R.id.tv_status));
		assertEquals("银行扣款未成功,请确认账户余额后重新支付", text(result, R.id.tv_errortext));
		assertEquals(View.GONE, result.findViewById(R.id.change_accont).getVisibility());
		result.onclickCancle(null);
		confirmDialog();
		Intent home = nextStarted(result);
		assertEquals("RenewallPayActivity", home.getStringExtra("className"));
		// Cancelling writes state 05 to order 7001 in Store.
		assertEquals("05", Store.current().find("orders", "orderId", 7001).get("state"));
	}

	/** Job 11: a paid transfer (paid set by the test) from another card: make it the renewal account (0115, 0116); a refused 0115 shows its message. */
	@Test
	public void payResultChangesAccount() throws Exception {
		// Makes the transfer succeed, and only a successful transfer offers the account change
		// checked below.
		Store.current().settings("payment").put("paid", Boolean.TRUE);
		RenewalPaymentDetailActivity detail = start(RenewalPaymentDetailActivity.class, new Intent().putExtra("policyCode", POLICY));
		final LinearLayout items = (LinearLayout) detail.findViewById(R.id.pay_items_container);
		waitUntil(() -> items.getChildCount() == 2);
		items.getChildAt(0).performClick();
		detail.clickNext(null);
		confirmDialog();
		RenewallPayActivity pay = start(RenewallPayActivity.class, nextStarted(detail));
		pay(pay, 1);
		PayResultAcitvity result = start(PayResultAcitvity.class, nextStarted(pay));
		assertEquals("交易成功", text(result, R.id.tv_status));
		assertEquals("保单号 " + POLICY, text(result, R.id.tv_tip));
		assertTrue(result.findViewById(R.id.change_accont).hasOnClickListeners());
		// The result screen opens the set-as-renewal-account question by itself, before any click
		// on change_accont.
		assertEquals("是否将该保单此后的续期缴费账户设置为当前缴费账户", dialogText(R.id.dialog_message));
		Map<String, Object> policy = Store.current().find("policies", "policyCode", POLICY);
		policy.put("userId", 2); // 0115 refused: its reply has no telephone
		// Confirming sends the request while the policy belongs to user 2, so it is refused with
		// the toast below.
		confirmDialog();
		waitToast("保单" + POLICY + "不属于您,不能办理");
		// The owner is put back so that the second try is accepted.
		policy.put("userId", 1);
		// The button sends the request again; the next dialog shows the phone number from the
		// accepted reply.
		result.findViewById(R.id.change_accont).performClick();
		waitUntil(() -> dialogText(R.id.alert_message).startsWith("您的手机号码是"));
		confirmDialog();
		Intent change = nextStarted(result);
		assertEquals("com.talrolix.misp.csp.ui.selfservice.accountChange.ChangeConfirmActivity", change.getComponent().getClassName());
		assertEquals("6217000010005678", ((com.talrolix.misp.csp.ps.vo.AccountInfo) change.getSerializableExtra("accountInfo")).getBankAccount());
	}
}
