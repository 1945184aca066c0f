package com.talrolix.misp.csp.ui.selfservice.accountChange;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.dao.AccountInfoDao;
import com.talrolix.misp.csp.po.AccountType;
import com.talrolix.misp.csp.po.BankCode;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.PsDataDetailVO;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AccountChangeRulesTest extends SelfServiceTestSupport {

	/** The add-bank pickers read the shipped misp.db: banks as stored, account types by code. */
	@Test
	public void readsBanksAndAccountTypesFromTheShippedDatabase() throws Exception {
		File db = context().getDatabasePath("misp.db");
		db.getParentFile().mkdirs();
		try (InputStream in = context().getAssets().open("misp.db")) {
			Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		List<String> banks = new ArrayList<String>();
		for (BankCode b : AccountInfoDao.getInstance(context()).getAllBankList())
			banks.add(b.getCode() + b.getDescription());
		assertEquals(Arrays.asList("0102工商银行", "0103农业银行", "0104中国银行", "0105建设银行", "0308招商银行"), banks);
		List<String> types = new ArrayList<String>();
		for (AccountType t : AccountInfoDao.getInstance(context()).getAccountTypeList())
			types.add(t.getCode() + t.getDescription());
		assertEquals(Arrays.asList("1借记卡", "2存折", "3信用卡"), types);
	}

	/** A wrong SMS code: the stand-in refuses with returnCode 203 and the screen shows its message. */
	@Test
	public void refusesAWrongSmsCode() throws Exception {
		AccountInfo acc = new AccountInfo();
		acc.setBankName("招商银行");
		acc.setBankCode("0308");
		acc.setBankAccount("6225880000005678");
		acc.setAccountType("7");
		PsDataDetailVO detail = new PsDataDetailVO();
		detail.setRowGroup(new ArrayList<RowGroupVO>());
		Intent i = new Intent(context(), ChangeConfirmActivity.class).putExtra("accountInfo", acc).putExtra("telephone", "13800000001")
				.putStringArrayListExtra("policyCodeList", new ArrayList<String>(Arrays.asList("P880000000001")))
				.putExtra("detailVO", detail);
		ChangeConfirmActivity a = Robolectric.buildActivity(ChangeConfirmActivity.class, i).setup().get();
		((CheckBox) a.findViewById(R.id.agreeCheckBox)).setChecked(true);
		((EditText) a.findViewById(R.id.verifyCodeInput)).setText("000000");
		clickText(a, "确认");
		dialogView(R.id.btn_continue).performClick();
		waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
	}
}
