/*
 * Walks one underwriting renewal through the app's screens under Robolectric: the renewal list,
 * the health questionnaire, the order detail, the payment screen and its result, then the list
 * again. Before starting, it adds an extra paid record of the same policy to the Store's
 * "uwRenewals" list, so the list offers both a row that only answers with a toast and a row still
 * due. The Store is the state shared by every step, and the test changes it directly. Each screen
 * is started from the Intent the previous one started, so the steps must run in this order.
 */
package com.talrolix.misp.csp.ui.selfservice.uwrenew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.insure.question.QuestionActivity;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;
import com.talrolix.misp.csp.ui.selfservice.renew.PayResultAcitvity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewalJobsTest;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;

import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class UWRenewJobTest extends SelfServiceTestSupport {

	/** The views of a type the form shows. */
	static <T extends View> List<T> shown(View form, Class<T> type) {
		// removeIf filters the list in place, so views must give a modifiable list; isShown is
		// false when the view or any ancestor is not visible.
		List<T> out = views(form, type);
		out.removeIf(v -> !v.isShown());
		return out;
	}

	@Test
	public void paysTheRenewalPremiumDue() throws Exception {
		// Last year's 续保 of the same policy, paid, listed before this year's due.
		Map<String, Object> lastYear = new LinkedHashMap<String, Object>(Store.current().find("uwRenewals", "policyCode", "P880000000001"));
		lastYear.put("policyPeriod", "1");
		lastYear.put("dueDate", "2016-01-15");
		lastYear.put("feeStatusCode", "1");
		lastYear.put("feeStatus", "已交费");
		Store.current().list("uwRenewals").add(0, lastYear);
		UWRenewalListActivity list = start(UWRenewalListActivity.class, null);
		ListView lv = (ListView) list.findViewById(R.id.list);
		// Clicks only once the row is listed and shouldGetAuth has turned false.
		waitUntil(() -> rowWith(lv, "少儿教育金") >= 0 && !UWRenewalListActivity.shouldGetAuth);
		clickRow(lv, rowWith(lv, "少儿教育金"));
		assertTrue(toast().startsWith("您已成功交纳本年度续保保费"));
		// A paid row answers with a toast only, so no activity is started.
		assertNull(shadowOf(list).peekNextStartedActivity());
		// The index is kept and used again on the reopened list, which assumes the row keeps its
		// position there.
		int thisYear = rowWith(lv, "待交费");
		assertTrue(rowText(lv, thisYear).contains("健康重疾险"));
		clickRow(lv, thisYear); // identity already checked (0066 isAuth Y): the questionnaire

		QuestionActivity questions = start(QuestionActivity.class, nextStarted(list));
		View form = questions.findViewById(R.id.question_view_group);
		// Every shown checkbox gets its right button and every shown field gets 65.
		waitUntil(() -> !shown(form, JPCheckBox.class).isEmpty());
		for (JPCheckBox b : shown(form, JPCheckBox.class))
			b.findViewById(R.id.jp_checkbox_right_btn).performClick();
		for (EditText e : shown(form, EditText.class))
			e.setText("65"); // height and weight
		questions.clickUpload(null);

		UWOrderDetailActivity order = start(UWOrderDetailActivity.class, nextStarted(questions));
		waitUntil(() -> "重大疾病保险金".equals(text(order, R.id.product_name)));
		assertTrue(texts(order.findViewById(R.id.policy_info_container)).contains("主险名称|健康重疾险"));
		assertTrue(texts(order.findViewById(R.id.applicant_info_container)).contains("张明"));
		// The first tap without the confirm box only toasts; the second, after checking it, starts
		// payment.
		order.findViewById(R.id.button).performClick();
		assertEquals("请您确认订单信息", toast());
		((CheckBox) order.findViewById(R.id.confirm_check_box)).setChecked(true);
		order.findViewById(R.id.button).performClick();
		android.content.Intent pay = nextStarted(order);
		assertEquals(RenewallPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("P880000000001", pay.getStringExtra("policyCode"));
		assertEquals("2980.0", pay.getStringExtra("prem"));
		RenewallPayActivity payScreen = start(RenewallPayActivity.class, pay);
		assertEquals("保费 ：2980.0 元", text(payScreen, R.id.renewallpay_prem));
		Store.current().settings("payment").put("paid", Boolean.TRUE);
		RenewalJobsTest.pay(payScreen, 0);
		PayResultAcitvity result = start(PayResultAcitvity.class, nextStarted(payScreen));
		assertEquals("交易成功", text(result, R.id.tv_status));

		UWRenewalListActivity again = start(UWRenewalListActivity.class, null);
		ListView paid = (ListView) again.findViewById(R.id.list);
		// After payment the reopened list is expected to have three rows, none of them still due.
		waitUntil(() -> rowCount(paid) == 3);
		assertFalse(rowTexts(paid).toString().contains("待交费"));
		clickRow(paid, thisYear);
		assertTrue(toast().startsWith("您已成功交纳本年度续保保费"));
	}
}
