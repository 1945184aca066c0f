/*
 * Walks each step of buying a policy, starting every test logged in as the seed user. The steps
 * are the risk test, the notice, the entry screen with its holder group and premium, the
 * questionnaire, confirmation with payment, the clause list and the payment page. The helpers
 * chain together: entry opens product 101 and waits for its definition, and holderScreen opens the
 * holder group from it, keeping the request Intent in the shared static request. fillHolder and
 * input fill that screen by label. priced runs the whole sequence and hands the result back to the
 * entry screen, so holderScreen must run before the result is delivered. InsureRulesTest reuses
 * these helpers through a static import.
 */
package com.talrolix.misp.csp.ui.insure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.PolicyDetailResponseVO;
import com.talrolix.misp.csp.product.vo.AttachVO;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OrderManagerActivity;
import com.talrolix.misp.csp.ui.insure.question.QuestionActivity;
import com.talrolix.misp.csp.ui.insure.risk.RiskAssessmentActivity;
import com.talrolix.misp.csp.ui.insure.risk.RiskResultsActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;

import stub.backend.Store;

/** The jobs of buying a policy, each from its start on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InsureJobsTest extends BackendTestSupport {

	/**
	 * Base address every expected URL starts with; the app's paths follow it under "/mcp".
	 */
	static final String HOST = "http://127.0.0.1:18080";

	@Before
	public void login() {
		loginSeedUser();
	}

	/** The input of the form row labelled so. */
	static EditText input(Activity a, String label) {
		// Finds a TextView, excluding EditText subclasses so a field's contents can't match, whose
		// text equals the label. It returns the first EditText beside it in the same parent, and
		// fails the test if no label matches.
		for (TextView t : views(root(a), TextView.class))
			if (!(t instanceof EditText) && label.contentEquals(t.getText()))
				return views((View) t.getParent(), EditText.class).get(0);
		throw new AssertionError("no row " + label);
	}

	/**
	 * True if any TextView, editable ones included, shows exactly this text; leading spaces count.
	 */
	static boolean shows(Activity a, String text) {
		for (TextView t : views(root(a), TextView.class))
			if (text.contentEquals(t.getText()))
				return true;
		return false;
	}

	/** The entry screen for product 101 once its definition (0030) is shown. */
	static InsuranceActivity entry() throws Exception {
		final InsuranceActivity a = start(InsuranceActivity.class, new Intent().putExtra("product_define_vo", 101L));
		// The "1份" text appears only once the product definition has loaded, so it marks the
		// screen as ready.
		waitUntil(() -> shows(a, "1份"));
		return a;
	}

	/**
	 * Shared across helpers: priced needs the same Intent holderScreen saw in order to deliver the
	 * result against it.
	 */
	static Intent request;

	/** The holder group's screen as the entry screen opens it. */
	static InsuranceDetailsActivity holderScreen(InsuranceActivity a) {
		a.clickApplicant(null);
		// The holder group is opened for a result; that Intent is kept in request.
		request = shadowOf(a).getNextStartedActivityForResult().intent;
		// The same start is also recorded in the plain started-activity queue; taking it out lets
		// a later nextStarted on the entry screen return the question screen instead.
		shadowOf(a).getNextStartedActivity();
		return start(InsuranceDetailsActivity.class, new Intent(request));
	}

	/**
	 * Fills name and the four given fields by their exact labels; input fails the test if a label
	 * is missing.
	 */
	static void fillHolder(InsuranceDetailsActivity d, String id, String phone, String email, String address) {
		input(d, "姓名").setText("王芳");
		input(d, "身份证号").setText(id);
		input(d, "手机号").setText(phone);
		input(d, "电子邮箱").setText(email);
		input(d, "详细地址").setText(address);
	}

	@Test
	public void riskTestLeadsToNotice() throws Exception {
		final RiskAssessmentActivity a = start(RiskAssessmentActivity.class,
				new Intent().putExtra("product_define_vo", 101L).putExtra("noticeUrl", "/csp/notice101.html"));
		// Waits until both questions have loaded.
		waitUntil(() -> views(root(a), RadioGroup.class).size() == 2);
		// Choosing the third option of each question gives the result text checked below.
		for (RadioGroup g : views(root(a), RadioGroup.class))
			views(g, RadioButton.class).get(2).performClick();
		// The last CheckBox on the screen is the declaration, which must be ticked before OK is
		// accepted.
		views(root(a), CheckBox.class).get(views(root(a), CheckBox.class).size() - 1).setChecked(true);
		a.clickOK(null);
		Intent result = nextStarted(a);
		assertEquals(RiskResultsActivity.class.getName(), result.getComponent().getClassName());

		RiskResultsActivity r = start(RiskResultsActivity.class, result);
		assertEquals("张明————进取型", ((TextView) r.findViewById(R.id.resultText)).getText().toString());
		((CheckBox) r.findViewById(R.id.declarationCheckBox)).setChecked(true);
		r.clickOK(null);
		Intent notice = nextStarted(r);
		assertEquals(InsuranceNoticeActivity.class.getName(), notice.getComponent().getClassName());
		assertEquals(101L, notice.getLongExtra("product_define_vo", -1));
		// noticeUrl passes unchanged through the risk and result screens to the notice.
		assertEquals("/csp/notice101.html", notice.getStringExtra("noticeUrl"));
		// the result is kept: a product with a risk test now shows it before the notice
		final NewProductDetailsActivity d = start(NewProductDetailsActivity.class, new Intent().putExtra("productId", 102L));
		// Waits for the detail reply, read through ReflectionHelpers from this package.
		waitUntil(() -> org.robolectric.util.ReflectionHelpers.getField(d, "detailResponse") != null);
		d.findViewById(R.id.details_get_policy).performClick();
		// The kept result is now shown in the buy dialog of product 102.
		assertTrue(texts(dialog()).contains("张明————进取型"));
	}

	@Test
	public void noticeNeedsAgreementAndPassesBuyAgainOn() throws Exception {
		// The extras of a buy-again from the order list, all of which must reach the entry screen.
		InsuranceNoticeActivity a = start(InsuranceNoticeActivity.class, new Intent().putExtra("orderId", 7001L)
				.putExtra("isPayForAngin", true).putExtra("noticeUrl", "/csp/notice101.html")
				.putExtra("product_define_vo", 101L).putExtra("className", "OrderManagerActivity"));
		WebView web = (WebView) a.findViewById(R.id.wv_notice_view);
		assertEquals(HOST + "/mcp/csp/notice101.html", shadowOf(web).getLastLoadedUrl());
		// Without the agreement ticked, the click only shows a toast.
		a.clickInsurance(null);
		assertEquals("请您仔细阅读并同意投保须知各项内容", toast());
		((CheckBox) a.findViewById(R.id.checkbox_notice_agree)).setChecked(true);
		a.clickInsurance(null);
		Intent i = nextStarted(a);
		assertEquals(InsuranceActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(101L, i.getLongExtra("product_define_vo", -1));
		assertEquals(7001L, i.getLongExtra("orderId", -1));
		assertTrue(i.getBooleanExtra("isPayForAngin", false));
		assertEquals("OrderManagerActivity", i.getStringExtra("className"));
	}

	/** The entry screen once the holder group is filled and priced (0031). */
	static InsuranceActivity priced() throws Exception {
		// Order matters: open entry, open holder group, fill valid values, confirm, wait until the
		// group screen finishes, then pass its result code and Intent back on the saved request.
		InsuranceActivity a = entry();
		final InsuranceDetailsActivity d = holderScreen(a);
		fillHolder(d, "110101198001010010", "13912345678", "wf@example.com", "北京市东城区和平里1号");
		d.clickOk(null);
		// Confirming checks and prices asynchronously, so the test polls until the screen closes.
		waitUntil(() -> d.isFinishing());
		shadowOf(a).receiveResult(request, shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
		return a;
	}

	@Test
	public void applicationPricesAndSubmitsOrder() throws Exception {
		InsuranceActivity a = priced();
		assertEquals("王芳", ((TextView) a.findViewById(R.id.holder_group_value)).getText().toString());
		// The total is 90% of the original: 148.50 × 0.9 = 133.65.
		assertEquals("￥133.65", ((TextView) a.findViewById(R.id.sum_prem_text)).getText().toString());
		assertEquals("￥148.50", ((TextView) a.findViewById(R.id.original_prem_text)).getText().toString());
		// The original premium is shown alongside the total, checked visible here.
		assertEquals(View.VISIBLE, a.findViewById(R.id.original_prem_text).getVisibility());
		a.nextStep(null);
		Intent q = nextStarted(a);
		assertEquals(QuestionActivity.class.getName(), q.getComponent().getClassName());
		// The new order's id travels to the questionnaire; the Store record under it holds the
		// holder's name.
		long orderId = q.getLongExtra("orderId", -1);
		assertEquals("王芳", Store.current().find("orders", "orderId", orderId).get("holderName"));
		// the new order waits in the to-submit list; resumed from there, it can be cancelled
		OrderManagerActivity orders = start(OrderManagerActivity.class, new Intent().putExtra("tab", "01"));
		ListView lv = (ListView) orders.findViewById(R.id.order_listview);
		waitUntil(() -> rowCount(lv) == 2);
		assertTrue(rowText(lv, 1), rowText(lv, 1).contains("待提交") && rowText(lv, 1).contains("￥133.65"));
		clickRow(lv, 1);
		// Opening the row restarts the entry screen with the saved order, filled in again.
		final InsuranceActivity resumed = start(InsuranceActivity.class, nextStarted(orders));
		waitUntil(() -> shows(resumed, "王芳"));
		// The right-hand title text cancels the order once the dialog is confirmed.
		resumed.findViewById(R.id.right_text).performClick();
		confirmDialog();
		waitUntil(() -> "订单撤销成功".equals(toast()));
	}

	@Test
	public void questionnaireGoesToConfirmation() throws Exception {
		final QuestionActivity a = start(QuestionActivity.class, new Intent().putExtra("orderId", 7101L));
		waitUntil(() -> views(root(a), JPCheckBox.class).size() == 1);
		// The right button answers the question; in InsureRulesTest the left one leads to two more
		// "MWD" blanks, which this answer avoids.
		views(root(a), JPCheckBox.class).get(0).findViewById(R.id.jp_checkbox_right_btn).performClick();
		List<EditText> blanks = new ArrayList<EditText>();
		// The free-text blanks are told apart by their "MWT" tag; the first gets 172, the second
		// 65.
		for (EditText e : views(root(a), EditText.class))
			if ("MWT".equals(e.getTag()))
				blanks.add(e);
		blanks.get(0).setText("172");
		blanks.get(1).setText("65");
		a.clickUpload(null);
		Intent i = nextStarted(a);
		assertEquals(InsuranceDetermineActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(7101L, i.getLongExtra("orderId", -1));
		// answered, the order moves to the to-pay list
		OrderManagerActivity orders = start(OrderManagerActivity.class, new Intent().putExtra("tab", "02"));
		ListView lv = (ListView) orders.findViewById(R.id.order_listview);
		waitUntil(() -> rowCount(lv) == 4);
		assertTrue(rowText(lv, 1), rowText(lv, 1).contains("待支付") && rowText(lv, 1).contains("￥99.00"));
	}

	@Test
	public void confirmationPaysThePremium() throws Exception {
		final InsuranceDetermineActivity a = start(InsuranceDetermineActivity.class, new Intent().putExtra("orderId", 7001L));
		waitUntil(() -> shows(a, "￥99.00"));
		assertTrue(shows(a, "安心意外险") && shows(a, "意外医疗"));
		// Paying before ticking the stamp checkbox only shows a toast.
		a.payButton.performClick();
		assertEquals("请您确认订单信息", toast());
		a.stampCheckBox.setChecked(true);
		a.payButton.performClick();
		Intent i = nextStarted(a);
		assertEquals(RenewallPayActivity.class.getName(), i.getComponent().getClassName());
		// The premium travels as the string "99.00" and the order under "payfor_Id"; the Store
		// order's state then reads "02".
		assertEquals("99.00", i.getStringExtra("prem"));
		assertEquals(7001L, i.getLongExtra("payfor_Id", -1));
		assertEquals("02", Store.current().find("orders", "orderId", 7001).get("state"));
	}

	@Test
	public void clauseListOpensClause() throws Exception {
		// Builds a policy with one attachment, id 9001, as the clause screen's input.
		PolicyDetailResponseVO policy = new PolicyDetailResponseVO();
		AttachVO clause = new AttachVO();
		clause.setAttachId(9001L);
		clause.setFileName("健康重疾险条款.pdf");
		List<AttachVO> attachments = new ArrayList<AttachVO>();
		attachments.add(clause);
		policy.setAttachments(attachments);
		InsuranceClauseActivity a = start(InsuranceClauseActivity.class, new Intent().putExtra("insuranceClause", policy));
		ListView list = (ListView) a.findViewById(R.id.clause_list_view);
		// Creates the list rows without a layout pass, so their texts can be searched.
		shadowOf(list).populateItems();
		assertTrue(shows(a, "健康重疾险条款.pdf"));
		// Steps past any items that are not attachments to reach the clause's position.
		int row = 0;
		while (!(list.getAdapter().getItem(row) instanceof AttachVO))
			row++;
		shadowOf(list).performItemClick(row);
		Intent i = nextStarted(a);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// The clause opens outside the app as a view of the attachment servlet URL with its id.
		assertEquals(HOST + "/mcp/servlet/getProductAttachServlet?attachId=9001", i.getDataString());
	}

	@Test
	public void confirmationOpensPaymentPageAndStatement() throws Exception {
		final InsuranceDetermineActivity a = start(InsuranceDetermineActivity.class, new Intent().putExtra("orderId", 7001L));
		waitUntil(() -> shows(a, "￥99.00"));
		// Tapping the total opens the payment page; its URL carries the order, nativeCallType=01
		// and the logged-in user 1.
		a.findViewById(R.id.insure_determine_price_sum).performClick();
		PayForActivity pay = start(PayForActivity.class, nextStarted(a));
		WebView web = (WebView) pay.findViewById(R.id.webViewpayfor);
		assertEquals(HOST + "/mcp/servlet/orderPay?orderId=7001&nativeCallType=01&userId=1", shadowOf(web).getLastLoadedUrl());
		a.clickStamsList(null);
		InsuranceStatementActivity s = start(InsuranceStatementActivity.class, nextStarted(a));
		// The statement lines start with four spaces, and shows needs an exact match.
		assertTrue(shows(s, "    订单号：7001") && shows(s, "    保费：99.00元"));
	}
}
