package com.talrolix.misp.csp.ui.selfservice.accountChange;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

	/** The shipped misp.db where the home screen copies it at start. */
	@Before
	public void copyDatabase() throws Exception {
		File db = context().getDatabasePath("misp.db");
		db.getParentFile().mkdirs();
		try (InputStream in = context().getAssets().open("misp.db")) {
			Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	@Test
	public void changesTheBankAccountOfAPolicy() throws Exception {
		ChangePolicyListActivity list = Robolectric.buildActivity(ChangePolicyListActivity.class).setup().get();
		ListView lv = (ListView) list.findViewById(R.id.policyListView);
		waitUntil(() -> lv.getAdapter() != null && rowWith(lv, "健康重疾险") >= 0);
		clickText(list, "申请变更");
		assertEquals("您没有选择保单", ShadowToast.getTextOfLatestToast());
		clickRow(lv, rowWith(lv, "健康重疾险"));
		clickText(list, "申请变更");
		waitUntil(() -> dialogView(R.id.btn_continue) != null);
		assertTrue(((TextView) dialogView(R.id.alert_message)).getText().toString().contains("0001"));
		dialogView(R.id.btn_continue).performClick();

		BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, next(list)).setup().get();
		waitUntil(() -> allText(banks.findViewById(R.id.listContainer)).contains("张明"));
		assertTrue(allText(banks.findViewById(R.id.listContainer)).contains("1234"));
		clickText(banks, "添加银行卡");

		AddBankActivity add = Robolectric.buildActivity(AddBankActivity.class, next(banks)).setup().get();
		clickText(add, "选择银行");
		clickRow((ListView) dialogView(R.id.listView), 4);
		assertEquals("招商银行", text(add, R.id.bankNameView));
		((EditText) add.findViewById(R.id.bankAccountInput)).setText("6225 8800");
		clickText(add, "下一步");
		assertEquals("地区不能为空", ShadowToast.getTextOfLatestToast());
		clickText(add, "选择地区");
		shadowOf(add).receiveResult(next(add), 101, new Intent().putExtra("addName", "北京市东城区").putExtra("addAreaId", "110101"));
		clickText(add, "下一步");
		assertEquals("银行卡账号格式不正确", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.bankAccountInput)).setText("6225880000005678");
		clickText(add, "下一步");

		ChangeConfirmActivity confirm = Robolectric.buildActivity(ChangeConfirmActivity.class, next(add)).setup().get();
		assertTrue(allText(confirm.findViewById(R.id.detailsView)).contains("招商银行"));
		clickText(confirm, "确认");
		assertEquals("请您仔细阅读申请提示所述内容", ShadowToast.getTextOfLatestToast());
		((CheckBox) confirm.findViewById(R.id.agreeCheckBox)).setChecked(true);
		clickText(confirm, "确认");
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		confirm.findViewById(R.id.sendCodeButton).performClick();
		waitUntil(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) confirm.findViewById(R.id.verifyCodeInput)).setText(Store.smsCode("13800000001"));
		clickText(confirm, "确认");
		dialogView(R.id.btn_continue).performClick();
		waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);

		ChangeResultActivity result = Robolectric.buildActivity(ChangeResultActivity.class, next(confirm)).setup().get();
		String shown = allText(result.findViewById(R.id.resultPanel));
		assertTrue(shown, shown.contains("招商银行") && shown.contains("6225880000005678") && shown.contains("P880000000001"));
		assertFalse(shown.contains("P880000000002"));
	}
}
