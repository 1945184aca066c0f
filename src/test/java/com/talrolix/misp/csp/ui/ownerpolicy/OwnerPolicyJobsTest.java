/*
 * Walks the my-policies screens through Robolectric. Each test starts a screen, waits for its
 * asynchronously filled lists or fields, checks their texts against the seeded backend data in
 * Store, and follows each click by starting the target screen with the Intent it produced. Screens
 * that must take a result later are held in an ActivityController and fed with newIntent or
 * receiveResult, the way the platform returns to them. Several tests change Store data, such as a
 * withdrawn proposal, an added, edited or deleted other policy, or a saved personal detail, and
 * then read counts or answers again. Their assertions therefore depend on the seeded records and
 * on the order of steps within each test.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;
import com.talrolix.misp.csp.ui.insure.InsuranceDetermineActivity;

/** The "my policies" jobs, each started as the app starts it, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OwnerPolicyJobsTest extends OwnerPolicyTestSupport {

	/**
	 * The overview only fills its counts after the summary has loaded, so the test waits on
	 * summaryInfo before reading any text.
	 */
	@Test
	public void overviewShowsCounts() throws Exception {
		OwnerPolicyActivity a = start(OwnerPolicyActivity.class, new Intent());
		waitUntil(() -> a.summaryInfo != null);
		assertEquals("1", text(a, R.id.ownerPolicyToBeSubmittedCount));
		assertEquals("3", text(a, R.id.ownerPolicyToBePaidCount));
		// policies is shared by several areas' seeds: the count is the user's records there
		assertEquals(String.valueOf(stub.backend.Store.current().findAll("policies", "userId", 1).size()), text(a, R.id.ownerPolicyCount));
		assertEquals("1", text(a, R.id.ownerOtherPolicyCount));
		assertEquals("320", text(a, R.id.ownerPolicyPoints));
		assertEquals("2", text(a, R.id.ownerPolicyRecommendCount));
		// With three orders to pay in the seed, the to-be-paid dot must be visible.
		assertEquals(View.VISIBLE, a.findViewById(R.id.ownerToBePaidDot).getVisibility());
		// Order management is opened with the tab code "02", and ordersToPayReopenOrder starts it
		// with that same extra.
		click(root(a), "click02");
		assertEquals("02", nextStarted(a).getStringExtra("tab"));
	}

	@Test
	public void ordersToPayReopenOrder() throws Exception {
		// Tab "02" opens the to-pay list with three rows; switching to to-be-submitted reloads the
		// same ListView down to one row.
		OrderManagerActivity a = start(OrderManagerActivity.class, new Intent().putExtra("tab", "02"));
		ListView lv = (ListView) a.findViewById(R.id.order_listview);
		waitUntil(() -> rowCount(lv) == 3);
		assertTrue(rowText(lv, 1), rowText(lv, 1).contains("健康重疾险"));
		assertTrue(rowText(lv, 2), rowText(lv, 2).contains("￥5000.00"));
		click(root(a), "clickToBeSubmitted");
		waitUntil(() -> rowCount(lv) == 1);
		assertTrue(rowText(lv, 0), rowText(lv, 0).contains("安心意外险"));
		click(root(a), "clickToBePaid");
		// Back on to pay, row 1 reopens its order, and the order id travels as a long extra;
		// getLongExtra returns 0 if it is missing, which fails the check.
		clickRow(lv, 1);
		Intent next = nextStarted(a);
		assertEquals(InsuranceDetermineActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(7102L, next.getLongExtra("orderId", 0));
	}

	@Test
	public void favouritesOpenProduct() throws Exception {
		CollectionActivity a = start(CollectionActivity.class, new Intent());
		ListView lv = (ListView) a.findViewById(R.id.myproductListView);
		waitUntil(() -> lv.getAdapter() != null);
		assertEquals(2, rowCount(lv));
		assertTrue(rowText(lv, 0), rowText(lv, 0).contains("健康重疾险"));
		// The second favourite is handed to the product screen whole, as a serializable ProductVO
		// under product_vo, and its name is checked there.
		clickRow(lv, 1);
		Intent next = nextStarted(a);
		assertEquals(NewProductDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("少儿教育金", ((com.talrolix.misp.csp.product.vo.ProductVO) next.getSerializableExtra("product_vo")).getName());
	}

	@Test
	public void profitListAndDetails() throws Exception {
		FinancialManagerActivity a = start(FinancialManagerActivity.class, new Intent());
		ListView lv = (ListView) a.findViewById(R.id.finance_profit_listview);
		waitUntil(() -> rowCount(lv) == 2);
		assertTrue(rowText(lv, 0), rowText(lv, 0).contains("F880000000101"));
		assertTrue(rowText(lv, 0), rowText(lv, 0).contains("32.43"));
		// The first profit row passes its policyId, and that Intent starts the details screen
		// directly.
		clickRow(lv, 0);
		Intent next = nextStarted(a);
		assertEquals(9101L, next.getLongExtra("policyId", 0));
		com.talrolix.misp.csp.ui.ownerpolicy.finance.FinancialDetailsActivity d = start(com.talrolix.misp.csp.ui.ownerpolicy.finance.FinancialDetailsActivity.class, next);
		ListView dl = (ListView) d.findViewById(R.id.financial_details_list);
		waitUntil(() -> rowCount(dl) == 3);
		assertTrue(rowText(dl, 0), rowText(dl, 0).contains("1.23"));
		// The expected date is worked out from the clock at run time, so the test holds on any
		// day; on 1 March, adding -1 to DAY_OF_MONTH rolls back to the last day of February.
		java.util.Calendar yesterday = java.util.Calendar.getInstance();
		yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
		assertTrue(rowText(dl, 0), rowText(dl, 0).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime())));
		assertTrue(rowText(dl, 2), rowText(dl, 2).contains("月结收益"));
	}

	@Test
	public void wealthUniversalAndUnitLinkedWithChart() throws Exception {
		WealthManagerActivity a = start(WealthManagerActivity.class, new Intent());
		ListView unit = (ListView) a.findViewById(R.id.ownerpolicy_wealth_insured_list);
		// The unit-linked list shows first; clickUninsured switches to the universal list, which
		// is a separate ListView.
		waitUntil(() -> rowCount(unit) == 1);
		assertTrue(rowText(unit, 0), rowText(unit, 0).contains("2060.00"));
		click(root(a), "clickUninsured");
		ListView omni = (ListView) a.findViewById(R.id.ownerpolicy_uninsured_list);
		waitUntil(() -> rowCount(omni) == 1);
		assertTrue(rowText(omni, 0), rowText(omni, 0).contains("20116.80"));
		clickRow(omni, 0);
		com.talrolix.misp.csp.ui.ownerpolicy.finance.FinanceOmniQueryActivity q = start(com.talrolix.misp.csp.ui.ownerpolicy.finance.FinanceOmniQueryActivity.class, nextStarted(a));
		ListView deals = (ListView) q.findViewById(R.id.finance_detail_list);
		// The detail screen fills its deal rows and shows its profit section, and the wait needs
		// both before the total is read.
		waitUntil(() -> rowCount(deals) == 2 && q.findViewById(R.id.finance_detail_layout_profit).getVisibility() == View.VISIBLE);
		assertEquals("20001.92", text(q, R.id.finance_detail_value_total_amount));
		// The earlier unit reference still points at the unit-linked list, so its row can be
		// clicked after switching back.
		click(root(a), "clickHaveInsured");
		clickRow(unit, 0);
		com.talrolix.misp.csp.ui.ownerpolicy.finance.FinanceUnitLinkQueryActivity f = start(com.talrolix.misp.csp.ui.ownerpolicy.finance.FinanceUnitLinkQueryActivity.class, nextStarted(a));
		ListView funds = (ListView) f.findViewById(R.id.fund_detail_list_view);
		// The chart is added as a footer once the fund data arrives, so one footer means two fund
		// rows plus the footer, and the last adapter position is that footer.
		waitUntil(() -> funds.getFooterViewsCount() == 1);
		assertEquals(2, rowCount(funds));
		assertTrue(rowText(funds, 1), rowText(funds, 1).contains("成长股票基金"));
		ViewGroup foot = (ViewGroup) funds.getAdapter().getView(funds.getAdapter().getCount() - 1, null, funds);
		com.peltanor.rchart.android.ChartPanel chart = (com.peltanor.rchart.android.ChartPanel) foot.getChildAt(0);
		assertNotNull(chart.getChart());
	}
	@Test
	public void policiesDetailsEPolicyTermsWithdraw() throws Exception {
		// A controller keeps this manager alive so the Intent sent back after the withdrawal can
		// be delivered to it with newIntent.
		org.robolectric.android.controller.ActivityController<PolicyManagerActivity> ctl = startController(PolicyManagerActivity.class, new Intent());
		PolicyManagerActivity a = ctl.get();
		ListView now = (ListView) a.findViewById(R.id.policy_now_lv);
		waitUntil(() -> rowCount(now) == 2);
		assertTrue(rowText(now, 0), rowText(now, 0).contains("健康重疾险"));
		clickRow(now, 0);
		PolicyDetailsActivity d = start(PolicyDetailsActivity.class, nextStarted(a));
		assertTrue(texts(d.findViewById(R.id.policy_details_section_container)).contains("300000.00"));
		click(root(d), "clickGetEpolicy");
		// The e-policy is opened as a URL Intent whose query carries the policy code and userId.
		assertTrue(nextStarted(d).getDataString().contains("/mcp/servlet/ePolicyServletV2?policyCode=P880000000001&userId=1"));
		click(root(d), "clickPolicyTerms");
		com.talrolix.misp.csp.ui.insure.InsuranceClauseActivity terms = start(com.talrolix.misp.csp.ui.insure.InsuranceClauseActivity.class, nextStarted(d));
		ListView clauses = (ListView) terms.findViewById(R.id.clause_list_view);
		// populateItems lays out the clause rows so that their texts can be read.
		shadowOf(clauses).populateItems();
		assertTrue(texts(clauses), texts(clauses).contains("健康重疾险条款"));

		// The pending tab lists one proposal; withdrawing it below empties the tab and brings the
		// overview total to 2.
		click(root(a), "clickUninsured");
		ListView pending = (ListView) a.findViewById(R.id.policy_expired_lv);
		waitUntil(() -> rowCount(pending) == 1);
		assertTrue(rowText(pending, 0), rowText(pending, 0).contains("投保单号S880000000103"));
		clickRow(pending, 0);
		PolicyDetailsActivity w = start(PolicyDetailsActivity.class, nextStarted(a));
		TextView withdraw = (TextView) w.findViewById(R.id.right_text);
		assertEquals("撤件", withdraw.getText().toString());
		withdraw.performClick();
		confirmDialog();
		Intent back = nextStarted(w);
		assertEquals("撤件成功", toast());
		// The Intent the details screen started after the withdrawal goes to the held manager,
		// whose lists then reload and show the empty message.
		ctl.newIntent(back);
		waitUntil(() -> a.findViewById(R.id.policy_empty_tv).getVisibility() == View.VISIBLE);
		assertEquals(0, rowCount(pending));
		assertEquals("暂时没有此类保单", text(a, R.id.policy_empty_tv));
		OwnerPolicyActivity overview = start(OwnerPolicyActivity.class, new Intent());
		waitUntil(() -> overview.summaryInfo != null);
		assertEquals("2", text(overview, R.id.ownerPolicyCount));
	}

	@Test
	public void identityQuestionsForEveryComeFrom() throws Exception {
		// Each comeFrom code goes through the same questions and must come back unchanged in the
		// fromPolicyManager extra of the details Intent.
		String[] cases = { "fromPolicyManager", "SurrenderList", "RevivalList", "AdditionalPremium", "ChangeInfo", "NoticeAddressChange" };
		for (String c : cases) {
			com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity u = start(com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity.class,
					new Intent().putExtra("sourceId", 10002).putExtra("comeFrom", c).putExtra("policyCode", "P880000000001").putExtra("policyId", 0L));
			View form = u.findViewById(R.id.userquestion_container);
			waitUntil(() -> find(form, "DateClickListener") != null);
			// c == cases[0] compares references, and it holds only on the first pass because c is
			// that same array entry; only that case answers wrongly first.
			if (c == cases[0]) {
				answer(form, "1234");
				click(root(u), "clickNext");
				// The wait also needs the date question to be present again before the correct
				// answer is given.
				waitUntil(() -> "身份校验未通过,请重新回答".equals(toast())
						&& find(form, "DateClickListener") != null);
			}
			// The correct answer is taken from the user record; for an 18-character code,
			// substring(14) gives the last four characters.
			String certi = (String) stub.backend.Store.current().find("users", "userId", 1).get("certiCode");
			answer(form, certi.substring(certi.length() - 4)); // what the user knows: the end of their ID number
			click(root(u), "clickNext");
			Intent next = nextStarted(u);
			assertEquals(PolicyDetailsActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(c, next.getStringExtra("fromPolicyManager"));
			// Only the surrender case opens details with a cancel-contract button, whose dialog
			// shows the phone masked to its first three and last four digits.
			if (c.equals("SurrenderList")) {
				PolicyDetailsActivity d = start(PolicyDetailsActivity.class, next.putExtra("policyCode", "P880000000001"));
				waitUntil(() -> ((ViewGroup) d.findViewById(R.id.policy_details_section_container)).getChildCount() > 0);
				assertEquals("申请解约", text(d, R.id.btn_phone));
				click(root(d), "clickPhone");
				waitUntil(() -> dialog() != null && texts(dialog()).contains("138****0001"));
			}
		}
	}

	/** After a personal-details save (0023 sends the birthday as a date), the right answers still pass and a wrong birthday is refused. */
	@Test
	public void identityCheckAfterPersonalDetailsSave() throws Exception {
		com.talrolix.misp.csp.ui.more.OwnerSetActivity set = start(com.talrolix.misp.csp.ui.more.OwnerSetActivity.class, new Intent());
		waitUntil(() -> "张明".equals(text(set, R.id.more_name_input)));
		// Saving the seeded details unchanged writes the user record again, and the questions
		// after it must still accept the right answers.
		clickText(set, "保存");
		waitUntil(set::isFinishing);
		com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity u = start(com.talrolix.misp.csp.ui.ownerpolicy.userquestion.UserIdentifyActivity.class,
				new Intent().putExtra("sourceId", 10002).putExtra("comeFrom", "fromPolicyManager").putExtra("policyCode", "P880000000001").putExtra("policyId", 0L));
		View form = u.findViewById(R.id.userquestion_container);
		waitUntil(() -> find(form, "DateClickListener") != null);
		answer(form, "0010");
		// Month index 0 is January here (index 2 later shows as 2021-03-01), so this picks 2
		// January 1980 as a wrong birthday.
		pickDate(u, "DateClickListener", 1980, 0, 2);
		click(root(u), "clickNext");
		waitUntil(() -> "身份校验未通过,请重新回答".equals(toast()) && find(form, "DateClickListener") != null);
		// The retry gives the same last-four answer without picking a date and passes, which shows
		// the birthday caused the refusal.
		answer(form, "0010");
		click(root(u), "clickNext");
		assertEquals(PolicyDetailsActivity.class.getName(), nextStarted(u).getComponent().getClassName());
	}

	@Test
	public void messagesListAndDetail() throws Exception {
		com.talrolix.misp.csp.ui.ownerpolicy.message.MessageListActivity a = start(com.talrolix.misp.csp.ui.ownerpolicy.message.MessageListActivity.class, new Intent());
		ListView lv = (ListView) a.findViewById(R.id.message_listview);
		waitUntil(() -> rowCount(lv) == 2);
		assertTrue(rowText(lv, 1), rowText(lv, 1).contains("P880000000002 已生效"));
		clickRow(lv, 1);
		com.talrolix.misp.csp.ui.ownerpolicy.message.MessageCenterActivity m = start(com.talrolix.misp.csp.ui.ownerpolicy.message.MessageCenterActivity.class, nextStarted(a));
		assertEquals("您的保单 P880000000002 已生效。", text(m, R.id.content_text));
		// From a push notification: id and title only; the text comes from the stand-in.
		com.talrolix.misp.csp.ui.ownerpolicy.message.MessageCenterActivity n = start(com.talrolix.misp.csp.ui.ownerpolicy.message.MessageCenterActivity.class,
				new Intent().putExtra("id", "4001").putExtra("title", "续期缴费提醒"));
		waitUntil(() -> text(n, R.id.content_text).length() > 0);
		assertEquals("您的保单 P880000000001 将于下月到期缴费。", text(n, R.id.content_text));
	}

	@Test
	public void otherPoliciesAddEditViewDelete() throws Exception {
		installDatabases();
		org.robolectric.android.controller.ActivityController<com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.OtherPolicyListAcitivity> ctl = startController(
				com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.OtherPolicyListAcitivity.class, new Intent());
		Activity list = ctl.get();
		ListView lv = (ListView) list.findViewById(R.id.other_policy_listview);
		waitUntil(() -> rowCount(lv) == 1);
		click(root(list), "clickAddPolicy");
		Activity add = start(com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.OtherPolicyInputActivity.class, nextStarted(list));
		click(root(add), "clickCompanyName");
		Intent pickCompany = nextStarted(add);
		Activity companies = start(com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.CompanyListActivity.class, pickCompany);
		ListView cl = (ListView) companies.findViewById(R.id.company_list_listview);
		waitUntil(() -> rowCount(cl) == 4);
		clickRow(cl, 2);
		// The company picker returns its choice through its result; receiveResult hands that code
		// and Intent to the add screen, as the platform does when the picker finishes, and the
		// list row later shows the picked company.
		shadowOf(add).receiveResult(pickCompany, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
		((TextView) add.findViewById(R.id.number_edit)).setText("CH2021088");
		((TextView) add.findViewById(R.id.name_text)).setText("长和安康医疗险");
		((TextView) add.findViewById(R.id.amount_edit)).setText("200000");
		((TextView) add.findViewById(R.id.paymentPeriod_edit)).setText("1");
		((TextView) add.findViewById(R.id.periodyPrem_edit)).setText("860");
		// A start date of 2041 after an end date of 2021 is refused with a toast, and the dates
		// are then picked again in the right order.
		pickDate(add, "clickStartDate", 2041, 2, 1);
		pickDate(add, "clickEndDate", 2021, 2, 1);
		pick(add, "clickPaymentMethod", "年交");
		pick(add, "clickInsuranceLiability", "意外保障");
		add.findViewById(R.id.submit).performClick();
		assertEquals("生效日期不能晚于终止日期", toast());
		pickDate(add, "clickStartDate", 2021, 2, 1);
		pickDate(add, "clickEndDate", 2041, 2, 1);
		add.findViewById(R.id.submit).performClick();
		// The add screen's outgoing Intent goes back to the held list, which reloads and shows two
		// rows.
		ctl.newIntent(nextStarted(add));
		assertEquals("添加成功", toast());
		waitUntil(() -> rowCount(lv) == 2);
		assertTrue(rowText(lv, 1), rowText(lv, 1).contains("长和健康保险") && rowText(lv, 1).contains("生效日期2021-03-01"));

		clickRow(lv, 1);
		Activity detail = start(com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.OtherPolicyDetailActivity.class, nextStarted(list));
		assertTrue(texts(root(detail)), texts(root(detail)).contains("意外保障"));
		detail.findViewById(R.id.right_text).performClick();
		Activity edit = start(com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy.OtherPolicyInputActivity.class, nextStarted(detail));
		((TextView) edit.findViewById(R.id.name_text)).setText("长和安康医疗险(续)");
		edit.findViewById(R.id.submit).performClick();
		// The edit goes back to the held list the same way, and the wait checks that row 1 now
		// carries the new name.
		ctl.newIntent(nextStarted(edit));
		assertEquals("修改成功", toast());
		waitUntil(() -> rowCount(lv) == 2 && rowText(lv, 1).contains("长和安康医疗险(续)"));

		// right_text puts the list into delete mode, where clickAddPolicy deletes the selected
		// rows; with nothing selected it only shows a toast.
		list.findViewById(R.id.right_text).performClick();
		click(root(list), "clickAddPolicy");
		assertEquals("请选择要删除的保单", toast());
		// Deleting row 0 leaves only the policy added above.
		clickRow(lv, 0);
		click(root(list), "clickAddPolicy");
		waitUntil(() -> rowCount(lv) == 1 && rowText(lv, 0).contains("长和健康保险"));
	}

	@Test
	public void pointsDetailAndRules() throws Exception {
		Activity a = start(com.talrolix.misp.csp.ui.ownerpolicy.point.OwnerPointActivity.class, new Intent());
		click(root(a), "clickPointDetails");
		Activity d = start(com.talrolix.misp.csp.ui.ownerpolicy.point.PointDisposalActivity.class, nextStarted(a));
		ListView lv = (ListView) d.findViewById(R.id.point_disposal_list);
		waitUntil(() -> rowCount(lv) == 2);
		// The total of 370 against 320 valid leaves 50 points not yet in effect, and row 1 is
		// marked as pending.
		assertEquals("370", text(d, R.id.point_disposal_total_point_text));
		assertEquals("320", text(d, R.id.point_disposal_valid_point_text));
		assertTrue(rowText(lv, 1), rowText(lv, 1).contains("待生效"));
		click(root(a), "clickRule");
		Activity r = start(com.talrolix.misp.csp.ui.ownerpolicy.point.PointRulesActivity.class, nextStarted(a));
		android.webkit.WebView web = views(root(r), android.webkit.WebView.class).get(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/mcp/csp/pointRule.html"));
	}

	@Test
	public void recommendationsAgentCardAndGiftRecords() throws Exception {
		Activity a = start(com.talrolix.misp.csp.ui.ownerpolicy.recommend.RecommendedManagementActivity.class, new Intent());
		ListView mine = (ListView) a.findViewById(R.id.recommended_user_owner_list);
		// The wait needs both the two referred users and the agent's name before anything is
		// checked.
		waitUntil(() -> rowCount(mine) == 2 && text(a, R.id.csp_agent_real_name_text).length() > 0);
		assertTrue(rowText(mine, 0), rowText(mine, 0).contains("王芳") && rowText(mine, 0).contains("137****0031"));
		click(root(a), "clickRecommendedToMe");
		waitUntil(() -> text(a, R.id.recommended_user_recommend_name_input).length() > 0);
		assertEquals("赵敏 A20001", text(a, R.id.recommended_user_recommend_name_input));
		assertEquals("业务员", text(a, R.id.recommended_user_can_password_type_text));
		click(root(a), "clickServerSpecialist");
		assertEquals("13500000021", text(a, R.id.recommended_user_phone_text));
		a.findViewById(R.id.recommended_user_agent_info_layout).performClick();
		Activity card = start(com.talrolix.misp.csp.ui.ownerpolicy.recommend.ServerSpecialistActivity.class, nextStarted(a));
		waitUntil(() -> text(card, R.id.recommended_user_yingyebu_text).length() > 0);
		assertEquals("朝阳营销部", text(card, R.id.recommended_user_yingyebu_text));

		// right_text opens the gift records, where the activated list is a PagingListView.
		a.findViewById(R.id.right_text).performClick();
		Activity rec = start(com.talrolix.misp.csp.ui.ownerpolicy.recommend.SendRecordActivity.class, nextStarted(a));
		com.talrolix.android.ui.widget.PagingListView on = (com.talrolix.android.ui.widget.PagingListView) rec.findViewById(R.id.send_coupon_log_activated_list);
		waitUntil(() -> rowCount(on) == 5);
		click(root(rec), "clickUnActivated");
		ListView off = (ListView) rec.findViewById(R.id.send_coupon_log_unactivated_list);
		waitUntil(() -> rowCount(off) == 1);
		assertTrue(rowText(off, 0), rowText(off, 0).contains("周七"));
		click(root(rec), "clickActivated");
		// A scroll that reaches the last row, followed by the idle state, makes the paging list
		// load the next page, so the list grows from 5 to 6 rows.
		on.onScroll(on, 0, on.getAdapter().getCount(), on.getAdapter().getCount());
		on.onScrollStateChanged(on, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		waitUntil(() -> rowCount(on) == 6);
		assertTrue(rowText(on, 5), rowText(on, 5).contains("陈六"));
	}
}
