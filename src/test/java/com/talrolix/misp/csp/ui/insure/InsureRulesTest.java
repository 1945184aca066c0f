/*
 * Checks the rules the buying steps enforce: field checks on the holder screen, the entry screen's
 * order of steps, a refused product, a kept discount, risk-test and questionnaire completeness,
 * and cancelling from confirmation. It builds on InsureJobsTest's helpers through a static import.
 * Each test starts logged in and asserts the toast shown and that no next screen started.
 */
package com.talrolix.misp.csp.ui.insure;

import static com.talrolix.misp.csp.ui.insure.InsureJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;
import com.talrolix.misp.csp.ui.insure.question.QuestionActivity;
import com.talrolix.misp.csp.ui.insure.risk.RiskAssessmentActivity;

import stub.backend.Store;

/** The rules the buying jobs rest on: input checks of each screen, and cancelling an order. */
@RunWith(RobolectricTestRunner.class)
public class InsureRulesTest extends BackendTestSupport {

	/**
	 * Text colour expected on fields and titles flagged as wrong.
	 */
	static final int RED = 0xfffe0000;

	@Before
	public void login() {
		loginSeedUser();
	}

	@Test
	public void holderFieldChecks() throws Exception {
		InsuranceDetailsActivity d = holderScreen(entry());
		// Only the name is valid: the ID number differs in its last digit from the one priced
		// accepts, the phone has ten digits, and the email has no domain.
		fillHolder(d, "110101198001010011", "1391234567", "wf@", "北京");
		EditText id = input(d, "身份证号");
		// Calls the focus-loss listener directly, as leaving the field would, to trigger the ID
		// check and its toast.
		id.getOnFocusChangeListener().onFocusChange(id, false);
		assertEquals("您的身份证号输入有误,请先正确填写身份证号", toast());
		// Confirming with wrong fields is refused and the screen stays open.
		d.clickOk(null);
		assertEquals("请您正确填写红色字体标记的内容", toast());
		assertFalse(d.isFinishing());
		for (String bad : new String[] { "身份证号", "手机号", "电子邮箱", "详细地址" })
			assertEquals(bad, RED, input(d, bad).getCurrentTextColor());
		// The valid name must not be flagged.
		assertNotEquals(RED, input(d, "姓名").getCurrentTextColor());
	}

	@Test
	public void entryNeedsHolderFirst() throws Exception {
		InsuranceActivity a = entry();
		// The plan can't be opened before the holder group is filled.
		a.clickPlan(null);
		assertEquals("请您先完善投保人信息", toast());
		// Next step marks the holder group title in the flag colour and starts nothing.
		a.nextStep(null);
		assertEquals("请填写完整红色字体标记的信息", toast());
		assertEquals(RED, ((TextView) a.findViewById(R.id.holder_group_title)).getCurrentTextColor());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	/** A product with no definition is refused; its tabs and 下一步 then do nothing. */
	@Test
	public void refusedProductLeavesTheEntryIdle() throws Exception {
		// Product 999 has no definition, so the screen reports it can't be bought.
		InsuranceActivity a = start(InsuranceActivity.class, new Intent().putExtra("product_define_vo", 999L));
		waitUntil(() -> "该产品暂不能投保".equals(toast()));
		a.clickPlan(null);
		a.clickRecognizee(null);
		a.clickBeneficiary(null);
		a.nextStep(null);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	/** A group returned without a new premium calculation (the beneficiaries never price) keeps the discounted total. */
	@Test
	public void discountStaysAfterAGroupEditedWithoutPricing() throws Exception {
		// Starts from a priced entry, then opens and confirms the beneficiary group unchanged.
		InsuranceActivity a = priced();
		a.clickBeneficiary(null);
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		InsuranceDetailsActivity bnf = start(InsuranceDetailsActivity.class, new Intent(asked));
		bnf.clickOk(null);
		// Unlike the holder group, the beneficiary group closes at once, without waiting for a
		// reply.
		assertTrue(bnf.isFinishing());
		shadowOf(a).receiveResult(asked, shadowOf(bnf).getResultCode(), shadowOf(bnf).getResultIntent());
		assertEquals("￥133.65", ((TextView) a.findViewById(R.id.sum_prem_text)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.original_prem_text).getVisibility());
		assertEquals("￥148.50", ((TextView) a.findViewById(R.id.original_prem_text)).getText().toString());
	}

	@Test
	public void riskTestNeedsAllAnswersAndDeclaration() throws Exception {
		final RiskAssessmentActivity a = start(RiskAssessmentActivity.class, new Intent().putExtra("product_define_vo", 101L));
		waitUntil(() -> views(root(a), RadioGroup.class).size() == 2);
		// Answering only the first question is refused.
		views(views(root(a), RadioGroup.class).get(0), RadioButton.class).get(0).performClick();
		a.clickOK(null);
		assertEquals("请您回答所有问题", toast());
		// With both answered, the unticked declaration is the next refusal; no screen starts.
		views(views(root(a), RadioGroup.class).get(1), RadioButton.class).get(0).performClick();
		a.clickOK(null);
		assertEquals("请确认您提供的信息、资料是真实、准确和完整的", toast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void questionnaireNeedsAnswersAndBlanks() throws Exception {
		// Nothing answered yet, so upload is refused.
		final QuestionActivity a = start(QuestionActivity.class, new Intent().putExtra("orderId", 7001L));
		waitUntil(() -> views(root(a), JPCheckBox.class).size() == 1);
		a.clickUpload(null);
		assertEquals("请回答所有的告知问题", toast());
		// The left button answer calls for details, so after filling the "MWT" blanks two "MWD"
		// fields with the 请填写 hint must remain.
		views(root(a), JPCheckBox.class).get(0).findViewById(R.id.jp_checkbox_left_btn).performClick();
		for (EditText e : views(root(a), EditText.class))
			if ("MWT".equals(e.getTag()))
				e.setText("170");
		a.clickUpload(null);
		int blanks = 0;
		for (EditText e : views(root(a), EditText.class))
			if ("MWD".equals(e.getTag()) && "请填写".contentEquals(e.getHint()))
				blanks++;
		assertEquals(2, blanks);
		// Gives any asynchronous start 300 ms to happen before asserting that none did.
		Thread.sleep(300);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void confirmationCancelsOrder() throws Exception {
		final InsuranceDetermineActivity a = start(InsuranceDetermineActivity.class, new Intent().putExtra("orderId", 7001L));
		// The cancel action appears once the order has loaded.
		waitUntil(() -> shows(a, "撤销"));
		a.findViewById(R.id.right_text).performClick();
		confirmDialog();
		// After cancelling, the screen returns to product details and the Store order's state is
		// "05".
		Intent i = nextStarted(a);
		assertEquals("订单撤销成功", toast());
		assertEquals(NewProductDetailsActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("05", Store.current().find("orders", "orderId", 7001).get("state"));
	}
}
