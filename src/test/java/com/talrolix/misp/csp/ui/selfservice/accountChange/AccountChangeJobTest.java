/*
 * Walks the bank-account change job from end to end, starting each next screen by hand from the
 * intent the previous one launched. The policy list refuses a submit with no pick, and the bank
 * list shows the stored card. The add-card form checks the region before the account format. The
 * confirm screen needs the agreement box and the SMS code the Store issued. The result lists only
 * the changed policy.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

import stub.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountChangeJobTest extends SelfServiceTestSupport {

	/** The shipped databases where the home screen copies them at start. */
	@Before
	public void copyDatabase() throws Exception {
		installDatabases();
	}

	@Test
	public void changesTheBankAccountOfAPolicy() throws Exception {
		ChangePolicyListActivity list = start(ChangePolicyListActivity.class, null);
		ListView lv = (ListView) list.findViewById(R.id.policyListView);
		// The list loads asynchronously, so rows are clicked only once the product row appears.
		waitUntil(() -> rowWith(lv, "健康重疾险") >= 0);
		clickText(list, "申请变更");
		assertEquals("您没有选择保单", toast());
		// The first press with nothing picked must only toast; the row is picked after it.
		clickRow(lv, rowWith(lv, "健康重疾险"));
		clickText(list, "申请变更");
		waitUntil(() -> dialogView(R.id.btn_continue) != null);
		assertTrue(((TextView) dialogView(R.id.alert_message)).getText().toString().contains("0001"));
		dialogView(R.id.btn_continue).performClick();

		BankListActivity banks = start(BankListActivity.class, nextStarted(list));
		waitUntil(() -> texts(banks.findViewById(R.id.listContainer)).contains("张明"));
		assertTrue(texts(banks.findViewById(R.id.listContainer)).contains("1234"));
		clickText(banks, "添加银行卡");

		AddBankActivity add = start(AddBankActivity.class, nextStarted(banks));
		clickText(add, "选择银行");
		// Row 4 of the bank dialog is the one expected to fill the bank name read on the next
		// line.
		clickRow((ListView) dialogView(R.id.listView), 4);
		assertEquals("招商银行", text(add, R.id.bankNameView));
		((EditText) add.findViewById(R.id.bankAccountInput)).setText("6225 8800");
		clickText(add, "下一步");
		assertEquals("地区不能为空", toast());
		clickText(add, "选择地区");
		// The region picker's answer is delivered by hand, with request code 101 and the addName
		// and addAreaId extras the form reads.
		shadowOf(add).receiveResult(nextStarted(add), 101, new Intent().putExtra("addName", "北京市东城区").putExtra("addAreaId", "110101"));
		clickText(add, "下一步");
		// Once a region is set, the spaced eight-digit number gets past the region check and now
		// fails the format check.
		assertEquals("银行卡账号格式不正确", toast());
		((EditText) add.findViewById(R.id.bankAccountInput)).setText("6225880000005678");
		clickText(add, "下一步");

		ChangeConfirmActivity confirm = start(ChangeConfirmActivity.class, nextStarted(add));
		assertTrue(texts(confirm.findViewById(R.id.detailsView)).contains("招商银行"));
		clickText(confirm, "确认");
		assertEquals("请您仔细阅读申请提示所述内容", toast());
		((CheckBox) confirm.findViewById(R.id.agreeCheckBox)).setChecked(true);
		clickText(confirm, "确认");
		assertEquals("验证码不能为空", toast());
		clickText(confirm, "获取验证码");
		waitToast("验证码已发送至您的手机");
		((EditText) confirm.findViewById(R.id.verifyCodeInput)).setText(Store.smsCode("13800000001"));
		clickText(confirm, "确认");
		dialogView(R.id.btn_continue).performClick();

		ChangeResultActivity result = start(ChangeResultActivity.class, nextStarted(confirm));
		String shown = texts(result.findViewById(R.id.resultPanel));
		assertTrue(shown, shown.startsWith("变更成功|") && shown.contains("招商银行") && shown.contains("6225880000005678") && shown.contains("P880000000001"));
		// The second policy was never picked, so the result must not mention it.
		assertFalse(shown.contains("P880000000002"));
	}
}
