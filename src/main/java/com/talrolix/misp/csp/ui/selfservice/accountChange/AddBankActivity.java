/*
 * Form for entering a new bank account. initViews fills two picker dialogs from the bank and
 * account-type lists in AccountInfoDao. The area is chosen in ShortAddress2Activity and comes back
 * through onActivityResult. The chosen codes are kept in the views' tags while the visible text
 * shows names. nextStep checks that every required field is filled, validates the account number
 * format, packs an AccountInfo and sends it to ChangeConfirmActivity with the extras received from
 * the previous screen, then finishes.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.dao.AccountInfoDao;
import com.talrolix.misp.csp.po.AccountType;
import com.talrolix.misp.csp.po.BankCode;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.PsDataDetailVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ShortAddress2Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 增加银行卡页面 填写卡账户信息
 */
public class AddBankActivity extends Activity {
	private EditText accountNameInput;
	TextView accountTypeView;
	TextView bankNameView;
	EditText bankAccountInput;
	/** 选择地区后返回的地区名称及地区id */
	private TextView areaView;
	/** 提示不能为空的相关文字 */
	private Map<TextView, String> requiredLabels;
	private SelectListDialog accountTypePicker;
	private SelectListDialog bankPicker;
	private String realName;
	/**
	 * Set back to true at the start of each nextStep call and cleared by any failed check.
	 */
	private boolean formValid = true;
	List<BankCode> bankList;
	List<AccountType> accountTypeList;
	TextView accountTypeHint;
	private List<SelectItemVO> accountTypeItems;
	private List<SelectItemVO> bankItems;

	/**
	 * 初始化view
	 */
	private void initViews() {
		CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.add_bank_title);
		commonTitleBar.setTitleName("填写账户信息");
		commonTitleBar.showBackButton();
		accountNameInput = (EditText) findViewById(R.id.accountNameInput);
		// Prefilled with the "appRealName" extra, which onCreate reads before calling initViews.
		accountNameInput.setText(realName);
		accountTypeView = (TextView) findViewById(R.id.accountTypeView);
		bankNameView = (TextView) findViewById(R.id.bankNameView);
		bankAccountInput = (EditText) findViewById(R.id.bankAccountInput);
		areaView = (TextView) findViewById(R.id.areaView);
		accountTypeHint = (TextView) findViewById(R.id.accountTypeHint);
		areaView = (TextView) findViewById(R.id.areaView);
		bankItems = new ArrayList<SelectItemVO>();
		bankList=AccountInfoDao.getInstance(getApplicationContext()).getAllBankList();
		// Each bank becomes a picker item whose key is its code and whose shown value is its
		// description; account types are converted the same way below.
		for(BankCode bank:bankList){
			SelectItemVO item = new SelectItemVO();
			item.setKey(bank.getCode());
			item.setValue(bank.getDescription());
			bankItems.add(item);
		}
		accountTypeItems = new ArrayList<SelectItemVO>();
		accountTypeList=AccountInfoDao.getInstance(getApplicationContext()).getAccountTypeList();
		for(AccountType type:accountTypeList){
			SelectItemVO item = new SelectItemVO();
			item.setKey(type.getCode());
			item.setValue(type.getDescription());
			accountTypeItems.add(item);
		}
		accountTypePicker = new SelectListDialog(this, R.style.Theme_Transparent,
				accountTypeItems, new AccountTypeSelectListener(this));
		bankPicker=new SelectListDialog(this, R.style.Theme_Transparent,
				bankItems, new BankCodeSelectListener(this));
		// EditText extends TextView, so both input boxes and display-only views can be keys in one
		// map.
		requiredLabels = new HashMap<TextView, String>();
		requiredLabels.put(accountNameInput, "账户名称");
		requiredLabels.put(accountTypeView, "账户类型");
		requiredLabels.put(bankNameView, "开户银行");
		requiredLabels.put(bankAccountInput, "银行账号");
		requiredLabels.put(areaView, "地区");
	}

	/**
	 * 验证信息
	 * 
	 * @param view
	 */
	public void nextStep(View view) {
		formValid = true;
		// Each empty field is flagged with a red hint and its own toast, so one tap can queue
		// several toasts.
		for (TextView tv : requiredLabels.keySet()) {
			CharSequence charSequence = tv.getText();
			Logger.info(getClass(), "charSequence is " + charSequence);
			if (charSequence == null || charSequence.toString().equals("")) {
				formValid = false;
				tv.setHintTextColor(Color.RED);
				ToastUtil.showShort(getApplicationContext(),
						requiredLabels.get(tv) + "不能为空");
			}
		}

		if (formValid) {
			Logger.info(getClass(), " accountType is "
					+ accountTypeView.getTag().toString() + "  bankAreaID is "
					+ bankNameView.getTag().toString() + "   account is "
					+ bankAccountInput.getText().toString());
			// Account type tag "6" together with bank tag "1003" requires two digits, a hyphen,
			// then one or more digits. For example, "12-3456" passes and "123456" fails. A null
			// tag sends the check to the other branch.
			if (accountTypeView.getTag() != null && accountTypeView.getTag().toString().equals("6") &&  bankNameView.getTag() != null && bankNameView.getTag().toString().equals("1003")) {
				// 账户类型为6且开户银行为1003时按存折账号格式校验
				if (!bankAccountInput.getText().toString()
						.matches("\\d{2}-\\d+")) {
					ToastUtil.showShort(getApplicationContext(), "存折账号格式不正确");
					formValid = false;
				}
			} else {
				// Every other combination needs digits only and at least four of them: "1234"
				// passes, while "123" and "12-34" fail.
				if (bankAccountInput.getText().toString().matches("\\d+")
						&& bankAccountInput.getText().toString().length() >= 4) {
					formValid = true;
				} else {
					ToastUtil.showShort(getApplicationContext(), "银行卡账号格式不正确");
					formValid = false;
				}
			}
		}

		if (formValid) {
			AccountInfo accountInfo = new AccountInfo();
			accountInfo.setAccountName(accountNameInput.getText().toString());
			accountInfo.setBankAccount(bankAccountInput.getText().toString());
			accountInfo.setAccountType(accountTypeView.getTag().toString());
			accountInfo.setBankName(bankNameView.getText().toString());
			accountInfo.setBankCode(bankNameView.getTag().toString());
			accountInfo.setAreaId(areaView.getTag().toString());
			Intent i = new Intent(AddBankActivity.this,
					ChangeConfirmActivity.class);
			i.putExtra("accountInfo", accountInfo);
			// The detail record, policy code list and telephone received from the previous screen
			// are passed on unchanged, so the confirm screen keeps the same context.
			i.putExtra("detailVO", (PsDataDetailVO)getIntent().getSerializableExtra("detailVO"));
			i.putExtra("policyCodeList", getIntent().getStringArrayListExtra("policyCodeList"));
			i.putExtra("comeFrom", AddBankActivity.class.getName());
			i.putExtra("telephone", getIntent().getStringExtra("telephone"));
			i.putExtra("appRealName", realName);
			startActivity(i);
			// Finishing here removes the form from the back stack, so Back from the confirm screen
			// does not return to it.
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			switch (requestCode) {
			// Request code 100 matches onclickAddress, and only result code 101 is accepted: the
			// area name becomes the shown text and the area id goes into the tag that nextStep
			// reads.
			case 100:
				if (resultCode == 101) {
					String pName = data.getStringExtra("pName");
					String cName = data.getStringExtra("cName");
					String addName = data.getStringExtra("addName");
					String addAreaId = data.getStringExtra("addAreaId");
					Logger.info(getClass(), " addName is " + addName
							+ "   addArea is " + addAreaId + "  pName is "
							+ pName + " cName is " + cName);
					areaView.setText(addName);
					areaView.setTag(addAreaId);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Result code 201 is set only when leaving through Back; nextStep finishes without setting
		// any result.
		setResult(201);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bank);
		realName = getIntent().getStringExtra("appRealName");
		initViews();
	}

	/**
	 * 开户地区
	 * 
	 * @param view
	 */
	public void onclickAddress(View view) {
		Intent intent = new Intent(AddBankActivity.this,
				ShortAddress2Activity.class);
		startActivityForResult(intent, 100);
	}

	/**
	 * 选择开户银行
	 * 
	 * @param view
	 */
	public void onclickBankName(View view) {
		bankPicker.show();
	}

	/**
	 * 选择账户类型
	 * 
	 * @param view
	 */
	public void onclickType(View view) {
		accountTypePicker.show();
	}

}
