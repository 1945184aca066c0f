/*
 * Collects a new bank account for a renewal payment and hands it back to the caller as a
 * RenewBankItemVO with result code 101. Bank and account-type choices come from AccountInfoDao
 * lists shown in two SelectListDialogs. The area comes back from ShortAddress2Activity through
 * onActivityResult, which stores the area id as the area view's tag. nextStep reads the chosen
 * codes from the views' tags, so the dialog listeners and onActivityResult must have set those
 * tags before it is called.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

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
import com.talrolix.misp.csp.renew.vo.RenewBankItemVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ShortAddress2Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择一个银行卡付款界面，在原有基础上添加新的银行卡
 */
public class PaymentAddBankActivity extends Activity {

	/**
	 * Reset to true at the start of every nextStep, so one failed attempt does not block the next.
	 */
	private boolean valid = true;
	private TextView areaView;
	/**
	 * Maps each required view to the label used in its "不能为空" message. Because it is a HashMap,
	 * the order of the empty-field toasts is unspecified.
	 */
	private Map<TextView, String> fieldHints;
	TextView accountTypeView;
	TextView bankNameView;
	EditText accountNumberEdit;
	private EditText accountNameEdit;
	private String appRealName;
	List<BankCode> bankList;
	private List<SelectItemVO> bankItems;
	private SelectListDialog bankNameDialog;
	List<AccountType> accountTypeList;
	private List<SelectItemVO> accountTypeItems;
	private SelectListDialog accountTypeDialog;

	private void initViews() {

		//1.标题栏
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.account_edit_titlebar);
		titleBar.setTitleName("填写账户信息");
		titleBar.showBackButton();

		//2.内容框
		accountNameEdit = (EditText) findViewById(R.id.account_name);
		// Prefilled with the applicant name passed in the "appRealName" extra; the user can still
		// edit it.
		accountNameEdit.setText(appRealName);
		accountTypeView = (TextView) findViewById(R.id.account_type);//账户类型
		bankNameView = (TextView) findViewById(R.id.bank_name);//开户银行
		accountNumberEdit = (EditText) findViewById(R.id.account_number);//银行卡号
		areaView = (TextView) findViewById(R.id.bank_area);//开户地区

		//3 开户银行
		bankItems = new ArrayList<SelectItemVO>();
		// Both lists are turned into key/description items, so a selection yields the DAO code as
		// the key and the description as the text.
		bankList = AccountInfoDao.getInstance(getApplicationContext()).getBankList(null);
		for (BankCode bankCode : bankList) {
			SelectItemVO itemVO = new SelectItemVO();
			itemVO.setKey(bankCode.getCode());
			itemVO.setValue(bankCode.getDescription());
			bankItems.add(itemVO);
		}

		// 4. 账户类型
		accountTypeItems = new ArrayList<SelectItemVO>();
		accountTypeList = AccountInfoDao.getInstance(getApplicationContext()).getAccountTypeList();
		for (AccountType accountType : accountTypeList) {
			SelectItemVO itemVO = new SelectItemVO();
			itemVO.setKey(accountType.getCode());
			itemVO.setValue(accountType.getDescription());
			accountTypeItems.add(itemVO);
		}
		// Both dialogs are built once here and reused on every tap of their fields.
		accountTypeDialog = new SelectListDialog(this, R.style.ListDialogStyle, accountTypeItems,
				new AccountTypeSelectListener(this));
		bankNameDialog = new SelectListDialog(this, R.style.ListDialogStyle, bankItems, new BankCodeSelectListener(
				this));

		// 校验条件

		fieldHints = new HashMap<TextView, String>();
		fieldHints.put(accountNameEdit, "账户名称");
		fieldHints.put(accountTypeView, "账户类型");
		fieldHints.put(bankNameView, "开户银行");
		fieldHints.put(accountNumberEdit, "银行账号");
		fieldHints.put(areaView, "地区");


	}

	//  下一步

	public void nextStep(View v) {
		valid = true;
		Set<TextView> keySet = fieldHints.keySet();
		// Checks every field rather than stopping at the first empty one. Each empty field gets a
		// red hint and its own toast.
		for (TextView entry : keySet) {

			CharSequence charSequence = entry.getText();
			Logger.info(getClass(), "charSequence is " + charSequence);
			if (charSequence == null || charSequence.length() == 0) {
				valid = false;
				entry.setHintTextColor(Color.RED);
				ToastUtil.showShort(getApplicationContext(), fieldHints.get(entry) + "不能为空");
			}
		}
		if (valid) {
			Logger.info(getClass(), " accountType is " + accountTypeView.getTag().toString() + "  bankAreaID is "
					+ bankNameView.getTag().toString() + "   account is " + accountNumberEdit.getText().toString());
			// 银行卡判断
			if (accountTypeView.getTag() != null && accountTypeView.getTag().toString().equals("6")
					&& bankNameView.getTag() != null && bankNameView.getTag().toString().equals("1003")) {
				if (!accountNumberEdit.getText().toString().matches("\\d{2}-\\d+")) {

					ToastUtil.showShort(getApplicationContext(), "存折账号格式不正确");
					valid = false;
				}
			} else { // 判断账号是否有效。
				if (!accountNumberEdit.getText().toString().matches("\\d+")
						|| accountNumberEdit.getText().toString().length() < 4) {

					ToastUtil.showShort(getApplicationContext(), "账号格式不正确");
					valid = false;

				} else {
					valid = true;
				}
			}
		}
		if (valid) {
			Intent intent = new Intent(this, RenewallPayActivity.class);
			RenewBankItemVO renewItem = new RenewBankItemVO();
			renewItem.setBankAccount(accountNumberEdit.getText().toString());
			renewItem.setAccountType(accountTypeView.getTag().toString());
			renewItem.setBankCodeName(bankNameView.getText().toString());
			renewItem.setCoreBankCode(bankNameView.getTag().toString());
			renewItem.setCityId(areaView.getTag().toString());
			// The area code is looked up from the city id stored in the area view's tag.
			renewItem.setAreaCode(AccountInfoDao.getInstance(getApplicationContext()).getBankArea(
					areaView.getTag().toString()));

			String limitAmount = AccountInfoDao.getInstance(getApplicationContext()).getLimitAmount(
					accountTypeView.getTag().toString(), bankNameView.getTag().toString());
			Logger.info(getClass(), " limitAmount is " + limitAmount);
			// The limit note is added only when the DAO returns a non-empty amount for this
			// account type and bank pair.
			if (limitAmount != null && !limitAmount.equals("")) {
				renewItem.setDesc("限额" + ": " + limitAmount);
			}
			intent.putExtra("renewBankItem", renewItem);
			intent.putExtra("comeFrom", PaymentAddBankActivity.class.getName());//来自 
			// Result code 101 tells the caller that an account was filled in, unlike the 1 set on
			// back.
			setResult(101, intent);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 100 from onclickAddress with result 101 and non-null data updates the area;
		// any other result leaves it unchanged.
		if (data != null && requestCode == 100 && resultCode == 101) {

			String pName = data.getStringExtra("pName");
			String cName = data.getStringExtra("cName");
			String addName = data.getStringExtra("addName");
			String addArea = data.getStringExtra("addAreaId");
			Logger.info(getClass(), " addName is " + addName + "   addArea is " + addArea + "  pName is " + pName
					+ " cName is " + cName);
			areaView.setText(addName);
			areaView.setTag(addArea);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		setResult(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_edit);

		appRealName = getIntent().getStringExtra("appRealName");
		initViews();
	}

	public void onclickAddress(View v) {
		Intent intent = new Intent(this, ShortAddress2Activity.class);
		startActivityForResult(intent, 100);
	}

	public void onclickBankName(View v) {
		bankNameDialog.show();
	}

	public void onclickType(View v) {
		accountTypeDialog.show();
	}
}
