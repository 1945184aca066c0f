/*
 * Exercises the policy-service jobs against the Store. Many tests first seed what they need,
 * either a service application through openService or edits to stored policies and users. They
 * then start one screen with the extras its predecessor would pass and press its buttons through
 * methods such as clickOK. The test follows each intent a screen launches by starting the next
 * screen itself. Checks fall on toasts, dialog text, intent extras and the Store's records after
 * submit. The helpers surrenderInput, photograph and pick are shared by several tests.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.ownerpolicy.PolicyDetailsActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.addprem.APInputActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.addprem.AdditionalPremiumActivitty;
import com.talrolix.misp.csp.ui.selfservice.ps.change.ChangeInfoActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.change.ChangeInfoDetailActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.change.ChangeInfoImageInputActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.notice.NoticeAddressChangeActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.notice.NoticeAddressDetailActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.revival.RevivalInputActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.revival.RevivalQuestionActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.surrender.SurrenderInfoInputActivity;

import stub.backend.Store;

/** Jobs of the policy services, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PolicyServiceJobsTest extends SelfServiceTestSupport {

	/**
	 * Most jobs use this seeded policy; P880000000002 is the second one, used for the additional
	 * premium and "change along" checks.
	 */
	static final String POLICY = "P880000000001";

	/** A service opened by 0115 as PolicyDetailsActivity opens it: its serviceId. */
	static String openService(String psType) {
		// Writing the application straight into serviceApplications lets an input screen start
		// without the details screen, and each call takes a new id from Store.nextId.
		java.util.Map<String, Object> apply = new java.util.LinkedHashMap<String, Object>();
		apply.put("serviceId", Store.current().nextId());
		// userId 1 matches the user record that noticeModeBackToPaperWithoutEmail edits by that
		// id.
		apply.put("userId", 1);
		apply.put("policyCode", POLICY);
		apply.put("psType", psType);
		Store.current().add("serviceApplications", apply);
		// The id is returned as text because the screens read serviceId as a string extra.
		return String.valueOf(apply.get("serviceId"));
	}

	/** Job 1: the policy list (0089), a pick (0114), the details' service button (0115), the notice agreed: the input screen. */
	@Test
	public void pickPolicyForService() throws Exception {
		// The "from" extra picks what a row tap opens: "SurrenderList" leads to policy details
		// here, while "TransactRecord" leads to the records list in transactionRecords.
		SurrenderListAcitivty a = start(SurrenderListAcitivty.class, new Intent().putExtra("from", "SurrenderList"));
		final ListView list = (ListView) a.findViewById(R.id.policy_list_group);
		// Two rows are expected once the list loads; header views shift the positions, so row
		// reads and clicks add getHeaderViewsCount.
		waitUntil(() -> rowCount(list) == 2);
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("健康重疾险", ((TextView) row.findViewById(R.id.policy_list_item_product)).getText().toString());
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		Intent i = nextStarted(a);
		assertEquals(POLICY, i.getStringExtra("policyCode"));
		PolicyDetailsActivity details = start(PolicyDetailsActivity.class, i);
		// The phone button asks the user to confirm the mobile number in a dialog before the
		// notice screen opens.
		details.findViewById(R.id.btn_phone).performClick();
		waitUntil(() -> dialogText(R.id.alert_message).startsWith("您的手机号码是"));
		confirmDialog();
		PromptActivity prompt = start(PromptActivity.class, nextStarted(details));
		assertEquals("http://127.0.0.1:18080/mcp/csp/psNotice1.html", shadowOf((android.webkit.WebView) prompt.findViewById(R.id.ps_apply_prompt_wv)).getLastLoadedUrl());
		// clickInsurance is called directly with a null view; it refuses until the bonus box is
		// ticked.
		prompt.clickInsurance(null);
		assertEquals("请您仔细阅读并同意以上内容", toast());
		((CheckBox) prompt.findViewById(R.id.bonusBox)).setChecked(true);
		prompt.clickInsurance(null);
		Intent input = nextStarted(prompt);
		assertEquals(SurrenderInfoInputActivity.class.getName(), input.getComponent().getClassName());
		// The application the input screen receives must carry the same psType that surrenderInput
		// passes to openService.
		assertEquals("1", Store.current().find("serviceApplications", "serviceId", input.getStringExtra("serviceId")).get("psType"));
	}

	/** Job 2: surrender input (0116): the policy and masked account shown, a cause picked, on to the photos. */
	@Test
	public void surrenderInput() throws Exception {
		// Passing true also runs the shown-value and empty-cause checks; submitSurrender reuses
		// the helper with false to skip them.
		Intent i = surrenderInput(true);
		assertEquals(ImageInputActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("02", i.getStringExtra("caseId"));
	}

	/**
	 * Opens a new application, starts the surrender input and waits for the policy code to load.
	 * It picks cause 1, presses OK and returns the intent the screen started, without starting it.
	 */
	Intent surrenderInput(boolean check) throws Exception {
		String serviceId = openService("1");
		final SurrenderInfoInputActivity a = start(SurrenderInfoInputActivity.class, new Intent().putExtra("policyCode", POLICY)
				.putExtra("serviceId", serviceId).putExtra("telephone", "13800000001").putExtra("from", "SurrenderList"));
		final TextView code = (TextView) a.findViewById(R.id.activity_ps_surrender_input_policycode);
		// The fields fill from an asynchronous load, so nothing is read until the policy code is
		// set.
		waitUntil(() -> code.getText().length() > 0);
		if (check) {
			assertEquals(POLICY, code.getText().toString());
			assertEquals("6222****1234", text(a, R.id.activity_ps_surrender_input_bankaccount));
			assertEquals("北京市  北京市", text(a, R.id.activity_ps_surrender_input_bank_region)); // named from the account's area code
			a.clickOK(null);
			assertEquals("请选择解约原因", toast());
		}
		a.clickCause(null);
		ListView causes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// Item 1 is the cause whose text the next line expects to read back.
		shadowOf(causes).performItemClick(1);
		assertEquals("保障需求变化", text(a, R.id.activity_ps_surrender_input_cause));
		a.clickOK(null);
		return nextStarted(a);
	}

	/** Job 6: the policy photographed, SMS code (0130), confirm, check (0141), upload, submit (0118): the application is kept. */
	@Test
	public void submitSurrender() throws Exception {
		ImageInputActivity photos = start(ImageInputActivity.class, surrenderInput(false));
		((LinearLayout) photos.findViewById(R.id.container)).getChildAt(0).performClick();
		photograph(photos);
		photos.clickOK(null);
		final SurrenderDetailActivity a = start(SurrenderDetailActivity.class, nextStarted(photos));
		a.clickOK(null);
		// OK without a code is refused before any dialog appears.
		assertEquals("请输入验证码", toast());
		clickText(a, "获取验证码");
		waitToast("验证码已发送至您的手机");
		((EditText) a.findViewById(R.id.test_edit)).setText(Store.smsCode("13800000001"));
		a.clickOK(null);
		assertEquals("请您确认是否提交本次解约申请", dialogText(R.id.dialog_message));
		confirmDialog();
		waitUntil(() -> dialogText(R.id.alert_message).startsWith("您的本次解约申请已提交"));
		// findAll can return earlier applications for the same policy, so the checks read the last
		// one in the list.
		java.util.List<Map<String, Object>> applies = Store.current().findAll("psApplies", "policyCode", POLICY);
		assertEquals("解约", applies.get(applies.size() - 1).get("psName"));
		assertEquals(Boolean.TRUE, applies.get(applies.size() - 1).get("applyDownFlag"));
		assertEquals("0", applies.get(applies.size() - 1).get("feeAmount")); // no cost: the records show "-"
		// The single photo must reach the uploads list under the expected file name.
		assertEquals("11-保险单.jpg", Store.current().list("uploads").get(0).get("fileName"));
	}

	/** Job 8: transaction records (0117) of a picked policy, and a record's detail. */
	@Test
	public void transactionRecords() throws Exception {
		SurrenderListAcitivty a = start(SurrenderListAcitivty.class, new Intent().putExtra("from", "TransactRecord"));
		final ListView list = (ListView) a.findViewById(R.id.policy_list_group);
		waitUntil(() -> rowCount(list) == 2);
		shadowOf(list).performItemClick(list.getHeaderViewsCount());
		Intent i = nextStarted(a);
		assertEquals(TransactRecordListActivity.class.getName(), i.getComponent().getClassName());
		TransactRecordListActivity records = start(TransactRecordListActivity.class, i);
		ListView rows = (ListView) records.findViewById(R.id.listview);
		// The single record is expected at once, without any wait.
		assertEquals(1, rows.getAdapter().getCount());
		shadowOf(rows).performItemClick(0);
		TransactRecordDetailActivity detail = start(TransactRecordDetailActivity.class, nextStarted(records));
		assertEquals("已完成", text(detail, R.id.status));
		detail.findViewById(R.id.viewBatchForm).performClick();
		Intent page = nextStarted(detail);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString(), page.getDataString().contains("changeId=A1001&imageTypeId=2"));
	}

	/** Job 7: notice delivery mode (0116): paper to e-mail, SMS (0130), submit (0118): the policy's mode changes. */
	@Test
	public void changeNoticeMode() throws Exception {
		String serviceId = openService("577");
		final NoticeAddressChangeActivity a = start(NoticeAddressChangeActivity.class, new Intent().putExtra("policyCode", POLICY)
				.putExtra("serviceId", serviceId).putExtra("telephone", "13800000001").putExtra("from", "NoticeAddressChange"));
		waitUntil(() -> text(a, R.id.txt_policycode).length() > 0);
		// The stored mode is shown first; choosing that same mode again must be refused as
		// unchanged.
		assertEquals("纸质", text(a, R.id.txt_sendtype));
		((RadioButton) a.findViewById(R.id.paper_radio)).setChecked(true);
		a.clickUpload(null);
		assertEquals("现寄送方式不能和原寄送方式相同！", toast());
		((RadioButton) a.findViewById(R.id.email_radio)).setChecked(true);
		// Choosing e-mail fills the address from the user record, which the next test removes.
		assertEquals("zhangming@example.com", text(a, R.id.email_txt));
		a.clickUpload(null);
		final NoticeAddressDetailActivity d = start(NoticeAddressDetailActivity.class, nextStarted(a));
		clickText(d, "获取验证码");
		// Sending is asynchronous, so the code is read from the Store only once it exists.
		waitUntil(() -> Store.smsCode("13800000001") != null);
		((EditText) d.findViewById(R.id.verifycode)).setText(Store.smsCode("13800000001"));
		d.clickOK(null);
		confirmDialog();
		waitUntil(() -> dialogText(R.id.alert_message).startsWith("您的本次通知书寄送方式变更申请已提交"));
		assertEquals("2", Store.current().find("policies", "policyCode", POLICY).get("sendType"));
		assertEquals("2", Store.current().find("policies", "policyCode", "P880000000002").get("sendType")); // ticked to change along
	}

	/** A policy on e-mail delivery goes back to paper though the user has no e-mail on file. */
	@Test
	public void noticeModeBackToPaperWithoutEmail() throws Exception {
		// Mode "2" is the value the e-mail choice stored in changeNoticeMode; with the e-mail
		// removed, a change back to paper must still proceed.
		Store.current().find("policies", "policyCode", POLICY).put("sendType", "2");
		Store.current().find("users", "userId", 1).remove("email");
		final NoticeAddressChangeActivity a = start(NoticeAddressChangeActivity.class, new Intent().putExtra("policyCode", POLICY)
				.putExtra("serviceId", openService("577")).putExtra("telephone", "13800000001").putExtra("from", "NoticeAddressChange"));
		waitUntil(() -> text(a, R.id.txt_policycode).length() > 0);
		((RadioButton) a.findViewById(R.id.paper_radio)).setChecked(true);
		a.clickUpload(null);
		// Reaching the detail screen shows that the missing e-mail did not block the change to
		// paper.
		assertEquals(NoticeAddressDetailActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}

	/**
	 * Clicks the item at this index in the latest dialog's list, the picker layout shared by the
	 * cause dialogs.
	 */
	static void pick(int index) {
		shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(index);
	}

	/** Job 3: revival input (0116), cause, new account, health questions (0131): on to the photos. */
	@Test
	public void revivalInput() throws Exception {
		String serviceId = openService("2");
		final RevivalInputActivity a = start(RevivalInputActivity.class, new Intent().putExtra("policyCode", POLICY)
				.putExtra("serviceId", serviceId).putExtra("telephone", "13800000001").putExtra("from", "RevivalList"));
		waitUntil(() -> text(a, R.id.policy_number).length() > 0);
		// The masked stored account appears as the field's hint, not as its text.
		assertEquals("6222****1234", ((EditText) a.findViewById(R.id.account_number)).getHint().toString());
		a.clickOK(null);
		assertEquals("请选择未按时交费原因", toast());
		a.clickCause(null);
		pick(1);
		((EditText) a.findViewById(R.id.account_number)).setText("6222020200009999");
		((EditText) a.findViewById(R.id.edit_confirm_account_number)).setText("6222020200009990");
		a.clickOK(null);
		assertEquals("两次输入的银行账号不一致", toast());
		((EditText) a.findViewById(R.id.edit_confirm_account_number)).setText("6222020200009999");
		// Ticking the left button of the change box is what makes the photo intent carry
		// isChangeAccout "Y".
		a.findViewById(R.id.checkbox_change).findViewById(R.id.jp_checkbox_left_btn).performClick();
		a.clickOK(null);
		final RevivalQuestionActivity q = start(RevivalQuestionActivity.class, nextStarted(a));
		LinearLayout rows = (LinearLayout) q.findViewById(R.id.activity_revival_question_container);
		// Two health questions load, and OK refuses until each one has an answer.
		assertEquals(2, rows.getChildCount());
		q.clickOK(null);
		assertEquals("请回答所有的告知问题", toast());
		for (int i = 0; i < 2; i++)
			rows.getChildAt(i).findViewById(R.id.layout_question_yes).findViewById(R.id.jp_checkbox_right_btn).performClick();
		q.clickOK(null);
		Intent photos = nextStarted(q);
		assertEquals(ImageInputActivity.class.getName(), photos.getComponent().getClassName());
		assertEquals("Y", photos.getStringExtra("isChangeAccout"));
		assertEquals("12", photos.getStringExtra("caseId"));
		// Both answers travel on to the photo screen as answerList.
		assertEquals(2, ((java.util.List<?>) photos.getSerializableExtra("answerList")).size());
	}

	/** Revival with the account field left empty keeps the stored account. */
	@Test
	public void revivalKeepsTheStoredAccount() throws Exception {
		final RevivalInputActivity a = start(RevivalInputActivity.class, new Intent().putExtra("policyCode", POLICY)
				.putExtra("serviceId", openService("2")).putExtra("telephone", "13800000001").putExtra("from", "RevivalList"));
		waitUntil(() -> text(a, R.id.policy_number).length() > 0);
		a.clickCause(null);
		pick(1);
		// With no account typed and the change box untouched, OK goes straight on to the
		// questions.
		a.clickOK(null);
		assertEquals(RevivalQuestionActivity.class.getName(), nextStarted(a).getComponent().getClassName());
	}

	/** Job 4: universal-life policies (0133), a pick (0114); the amount rules (0116): on to the photos. */
	@Test
	public void additionalPremium() throws Exception {
		AdditionalPremiumActivitty list = start(AdditionalPremiumActivitty.class, new Intent());
		final ListView rows = (ListView) list.findViewById(R.id.listView);
		waitUntil(() -> rowCount(rows) == 1);
		shadowOf(rows).performItemClick(rows.getHeaderViewsCount());
		Intent details = nextStarted(list);
		assertEquals("P880000000002", details.getStringExtra("policyCode"));
		assertEquals("AdditionalPremium", details.getStringExtra("fromPolicyManager"));
		String serviceId = openService("3");
		// openService ties applications to POLICY, so this record is moved to the second policy
		// before the input screen reads it.
		Store.current().find("serviceApplications", "serviceId", serviceId).put("policyCode", "P880000000002");
		final APInputActivity a = start(APInputActivity.class, new Intent().putExtra("policyCode", "P880000000002").putExtra("productId", 103L)
				.putExtra("serviceId", serviceId).putExtra("telephone", "13800000001").putExtra("from", "AdditionalPremium"));
		waitUntil(() -> text(a, R.id.insuranceNameText).length() > 0);
		assertEquals("少儿教育金", text(a, R.id.insuranceNameText));
		EditText amount = (EditText) a.findViewById(R.id.amountInput);
		// Each pair is an amount and the toast it must give: empty, above 50000, below 1000, and
		// not a multiple of 100. The value 2000 then passes all four checks.
		String[][] rules = { { "", "请输入追加金额" }, { "60000", "追加金额不能大于50000元" }, { "500", "追加金额必须大于1000元" },
				{ "1050", "追加金额必须为100元的整倍数" } };
		for (String[] rule : rules) {
			amount.setText(rule[0]);
			a.clickOK(null);
			// The amount is used as the assert message, so a failing rule names its input.
			assertEquals(rule[0], rule[1], toast());
		}
		amount.setText("2000");
		a.clickOK(null);
		Intent photos = nextStarted(a);
		assertEquals(ImageInputActivity.class.getName(), photos.getComponent().getClassName());
		// The amount travels on as an int extra rather than the typed text.
		assertEquals(2000, photos.getIntExtra("AddAmount", 0));
		assertEquals("ap", photos.getStringExtra("from"));
	}

	/** Job 5: customer information (0116), a country from the shipped misp.db, the mobile checked: on to the ID photos. */
	@Test
	public void changeCustomerInfo() throws Exception {
		// The nationality dialog lists countries from the shipped database, so it is put in place
		// before the screen starts.
		installDatabases();
		String serviceId = openService("4");
		final ChangeInfoActivity a = start(ChangeInfoActivity.class, new Intent().putExtra("policyCode", POLICY)
				.putExtra("serviceId", serviceId).putExtra("telephone", "13800000001").putExtra("from", "ChangeInfo"));
		final View same = a.findViewById(R.id.same_applicant);
		// The form fills asynchronously; waiting on the mobile field ensures the applicant data
		// has arrived.
		waitUntil(() -> text(same, R.id.mobile).length() > 0);
		assertEquals("张明", text(same, R.id.name));
		a.findViewById(R.id.submit).performClick();
		assertEquals("客户资料未做修改", toast());
		EditText mobile = (EditText) same.findViewById(R.id.mobile);
		// Seven digits fail the mobile format check; the eleven-digit number below passes it.
		mobile.setText("1390000");
		a.findViewById(R.id.submit).performClick();
		assertEquals("手机号码格式不正确", toast());
		mobile.setText("13900000009");
		same.findViewById(R.id.trigger_nationality).performClick();
		ListView countries = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
		// Item 1 needs at least two countries, and its value is read from the adapter so the test
		// does not depend on which countries the database holds.
		assertTrue(countries.getAdapter().getCount() > 1);
		String country = ((com.talrolix.misp.csp.product.vo.SelectItemVO) countries.getAdapter().getItem(1)).getValue();
		shadowOf(countries).performItemClick(1);
		assertEquals(country, text(same, R.id.nationality));
		a.findViewById(R.id.submit).performClick();
		Intent photos = nextStarted(a);
		assertEquals(ChangeInfoImageInputActivity.class.getName(), photos.getComponent().getClassName());
		// The change list holds one single-entry map per edited field, with nationality before
		// mobile.
		assertEquals("[{国籍=" + country + "}, {手机号码=13900000009}]", String.valueOf(photos.getSerializableExtra("appLicantChanged")));
		ChangeInfoImageInputActivity ids = start(ChangeInfoImageInputActivity.class, photos);
		ids.clickOK(null);
		// OK is refused until the front of the ID is photographed; both slots are then filled.
		assertEquals("请拍摄投保人身份证件正面", toast());
		LinearLayout slots = (LinearLayout) ids.findViewById(R.id.container);
		for (int i = 0; i < 2; i++) {
			slots.getChildAt(i).performClick();
			photograph(ids);
		}
		ids.clickOK(null);
		final ChangeInfoDetailActivity d = start(ChangeInfoDetailActivity.class, nextStarted(ids));
		clickText(d, "获取验证码");
		waitUntil(() -> Store.smsCode("13800000001") != null);
		((EditText) d.findViewById(R.id.verify_code_input_xx)).setText(Store.smsCode("13800000001"));
		d.clickOK(null);
		confirmDialog();
		waitUntil(() -> dialogText(R.id.alert_message).startsWith("您的本次资料变更申请已提交"));
		java.util.List<Map<String, Object>> applies = Store.current().findAll("psApplies", "policyCode", POLICY);
		assertEquals("客户资料变更", applies.get(applies.size() - 1).get("psName"));
		// The new application is left with the status text "待审核".
		assertEquals("待审核", applies.get(applies.size() - 1).get("statusDesc"));
	}

	/** The camera, then the crop screen, write a picture where the photo screen asked. */
	static void photograph(Activity a) throws Exception {
		// Two rounds answer two requests, the camera and then the crop screen, so the photo screen
		// must start both before this returns. Each round writes a blank 900 by 600 JPEG to the
		// EXTRA_OUTPUT path and returns RESULT_OK with an empty intent.
		for (int step = 0; step < 2; step++) {
			Intent shot = shadowOf(a).getNextStartedActivityForResult().intent;
			Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(900, 600, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
			shadowOf(a).receiveResult(shot, Activity.RESULT_OK, new Intent());
		}
	}}
