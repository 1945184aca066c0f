/*
 * Starts the change confirmation screen directly with a hand-built account, phone, policy list and
 * detail. It ticks the agreement and enters a code the Store never issued. After the continue
 * dialog, the screen must show the wrong-code message.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.PsDataDetailVO;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.csp.ui.selfservice.SelfServiceTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AccountChangeRulesTest extends SelfServiceTestSupport {

	/** A wrong SMS code: the stand-in refuses with returnCode 203 and the screen shows its message. */
	@Test
	public void refusesAWrongSmsCode() throws Exception {
		AccountInfo acc = new AccountInfo();
		acc.setBankName("招商银行");
		acc.setBankCode("0308");
		acc.setBankAccount("6225880000005678");
		acc.setAccountType("7");
		PsDataDetailVO detail = new PsDataDetailVO();
		// The detail carries an empty row group rather than none.
		detail.setRowGroup(new ArrayList<RowGroupVO>());
		Intent i = new Intent(context(), ChangeConfirmActivity.class).putExtra("accountInfo", acc).putExtra("telephone", "13800000001")
				.putStringArrayListExtra("policyCodeList", new ArrayList<String>(Arrays.asList("P880000000001")))
				.putExtra("detailVO", detail);
		ChangeConfirmActivity a = start(ChangeConfirmActivity.class, i);
		((CheckBox) a.findViewById(R.id.agreeCheckBox)).setChecked(true);
		((EditText) a.findViewById(R.id.verifyCodeInput)).setText("000000");
		clickText(a, "确认");
		// Submitting first opens a confirmation dialog; the refusal only comes after continue is
		// pressed.
		dialogView(R.id.btn_continue).performClick();
		waitToast("验证码错误或已失效");
	}
}
