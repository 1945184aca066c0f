/*
 * Runs the input screen for an additional premium on one policy. onCreate reads the policy
 * identifiers from the launching intent and sends request "0116". onServerMessage then fills the
 * form and builds the two pickers from the response. The bank, account type and bank account
 * watcher listeners share this activity's package-visible views and `response`, and they toggle
 * the confirm, change-account and bank-area sections. clickOK checks the amount against the
 * product limits and checks the account fields. It then writes the selections back into `response`
 * and starts either SurrenderDetailActivity or ImageInputActivity with it.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.addprem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPCheckBox;
import com.talrolix.android.util.StringUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ps.vo.PagerVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.ui.selfservice.ps.ImageInputActivity;
import com.talrolix.misp.csp.ui.selfservice.ps.SurrenderDetailActivity;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.csp.widget.ShortAddressActivity;
import com.talrolix.misp.pub.vo.AccountTypeVO;
import com.talrolix.misp.pub.vo.BankVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 保全录入界面
 * 
 */
public class APInputActivity extends AbsActivity {

	/**
	 * Taken from the launching intent. serviceId, policyCode and productId go into the load
	 * request, and serviceId, telephone and productId are forwarded by clickOK.
	 */
	private String serviceId;
	private String policyCode;
	private String telephone;
	private long productId;
	/**
	 * Package-visible so the selection listeners can map a picker position to its key. Each stays
	 * null when the server sends no list.
	 */
	List<SelectItemVO> bankItems;
	List<SelectItemVO> accountTypes;

	private EditText amountInput;
	private TextView policyCodeText;
	private TextView insuranceNameText;
	private TextView accountNameText;
	TextView bankNameText;
	TextView accountTypeText;
	private TextView areaText;
	EditText accountInput;
	private EditText accountConfirmInput;
	private TextView bankAreaCodeInput;
	/**
	 * 开户银行下拉框
	 */
	private SelectListDialog bankPicker;

	/**
	 * 账户类型下拉框
	 */
	private SelectListDialog accountTypePicker;

	/**
	 * Account number as loaded, without any area-code prefix. clickOK reuses it when the bank-area
	 * section is visible and the account field is left empty.
	 */
	private String rawAccount;
	private String maskedAccount;

	/**
	 * Shared with the listeners. They and clickOK overwrite its account info in place, and clickOK
	 * forwards it to the next screen.
	 */
	PsDataResponseVO response;

	LinearLayout bankAreaLayout;
	RelativeLayout confirmLayout;
	RelativeLayout changeAccountLayout;
	private JPCheckBox changeAccountCheckBox;
	/**
	 * Load-time snapshots. They are needed because BankSelectListener overwrites the bank code
	 * inside `response`, so clickOK cannot compare against `response` to detect a changed bank or
	 * city.
	 */
	private String originalBankCode;
	private String bankCityCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.additional_premium_input_layout);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		serviceId = getIntent().getStringExtra("serviceId");
		policyCode = getIntent().getStringExtra("policyCode");
		telephone = getIntent().getStringExtra("telephone");
		// Falls back to -1 when the extra is absent.
		productId = getIntent().getLongExtra("productId", -1);

		initViews();
		// Runs after initViews because the reply handler writes into the views found there.
		requestData();
	}

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
		titleBar.showBackButton();
		titleBar.setTitleName("信息录入");
		
		amountInput = (EditText) findViewById(R.id.amountInput);

		policyCodeText = (TextView) findViewById(R.id.policyCodeText);

		insuranceNameText = (TextView) findViewById(R.id.insuranceNameText);

		accountNameText = (TextView) findViewById(R.id.accountNameText);

		bankNameText = (TextView) findViewById(R.id.bankNameText);

		areaText = (TextView) findViewById(R.id.areaText);

		accountTypeText = (TextView) findViewById(R.id.accountTypeText);
		
		bankAreaLayout = (LinearLayout) findViewById(R.id.bankAreaLayout);
		
		accountInput = (EditText) findViewById(R.id.accountInput);
		
		bankAreaCodeInput = (EditText) findViewById(R.id.bankAreaCodeInput);

		accountConfirmInput = (EditText) findViewById(R.id.accountConfirmInput);
		
		confirmLayout = (RelativeLayout) findViewById(R.id.confirmLayout);
		
		changeAccountLayout = (RelativeLayout) findViewById(R.id.changeAccountLayout);
		
		changeAccountCheckBox = (JPCheckBox) findViewById(R.id.changeAccountCheckBox);
		
		changeAccountCheckBox.setOnJpCheckedListener(new ChangeTipListener(this));
	}

	private void requestData() {
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO paramVO = new MapRequestVO();
		paramVO.put("serviceId", serviceId);
		paramVO.put("policyCode", policyCode);
		paramVO.put("productId", productId);
		// The reply arrives later in onServerMessage, which also dismisses the loading dialog.
		NetApi.sendEncryptedRequest(this, requestHandler, "0116", paramVO);
	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed before the type check, so the dialog also closes on replies of any other type.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof PsDataResponseVO) {
			response = (PsDataResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				showData();

				// The watcher is attached only after showData. Otherwise the setText("") calls
				// there would fire it and toggle the confirm and change-account sections during
				// loading.
				accountInput.addTextChangedListener(new BankAccountWatcher(this));
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		}
	}

	private void showData() {

		policyCodeText.setText(policyCode);

		// Only the first insurance name is shown.
		insuranceNameText.setText((CharSequence) response.getInsuranceNames().get(0));

		accountNameText.setText(response.getAccountInfo().getAccountName());

		bankNameText.setText(response.getAccountInfo().getBankName());
		// Each text view shows the display name and keeps the code in its tag. clickOK and the
		// listeners read the codes from the tags.
		bankNameText.setTag(response.getAccountInfo().getBankCode());
		
		accountTypeText.setText(response.getAccountInfo().getAccountType());
		accountTypeText.setTag(response.getAccountInfo().getAccountTypeCode());
		areaText.setText(response.getAccountInfo().getBankProvince() + " " + response.getAccountInfo().getBankCity());
		areaText.setTag(response.getAccountInfo().getBankCityCode());
		
		originalBankCode = response.getAccountInfo().getBankCode();
		bankCityCode = response.getAccountInfo().getBankCityCode();

		String rawBankAccount = response.getAccountInfo().getBankAccount();
		// The bank-area section is shown only for bank code "1003" together with account type code
		// "6". In that case the stored account may carry an area code before a '-'.
		if(rawBankAccount != null && "1003".equals(response.getAccountInfo().getBankCode()) && "6".equals(response.getAccountInfo().getAccountTypeCode())){
			
			bankAreaLayout.setVisibility(View.VISIBLE);
			// Example: "0571-6222021234567890" splits into the area code "0571", which fills
			// bankAreaCodeInput, and the number "6222021234567890", which is masked.
			String[] _raw = rawBankAccount.split("-");
			if(_raw.length == 1){
				if (rawBankAccount != null && rawBankAccount.length() > 8) {
					// Keeps the first and last four characters. Example: "6222021234567890" (16
					// chars) becomes "6222****7890". Values of 8 characters or fewer are shown
					// unmasked.
					maskedAccount = rawBankAccount.substring(0, 4) + "****" + rawBankAccount.substring(rawBankAccount.length() - 4, rawBankAccount.length());
				} else {
					maskedAccount = rawBankAccount;
				}

				rawAccount = rawBankAccount;
				// The field is left empty and the old number appears only as a hint. An empty
				// field later means "account unchanged" in clickOK.
				accountInput.setText("");
				accountInput.setHint(maskedAccount);
			} else if(_raw.length > 1){
				if (_raw[1] != null && _raw[1].length() > 8) {
					maskedAccount = _raw[1].substring(0, 4) + "****" + _raw[1].substring(_raw[1].length() - 4, _raw[1].length());
				} else {
					maskedAccount = _raw[1];
				}

				rawAccount = _raw[1];
				accountInput.setText("");
				bankAreaCodeInput.setText(_raw[0]);
				accountInput.setHint(maskedAccount);
			}
		} else {
			bankAreaLayout.setVisibility(View.GONE);
			if (rawBankAccount != null && rawBankAccount.length() > 8) {
				maskedAccount = rawBankAccount.substring(0, 4) + "****" + rawBankAccount.substring(rawBankAccount.length() - 4, rawBankAccount.length());
			} else {
				maskedAccount = rawBankAccount;
			}

			rawAccount = rawBankAccount;
			accountInput.setText("");
			accountInput.setHint(maskedAccount);
		}
		
		if(response.getBankList() != null && response.getBankList().size() > 0){
			bankItems = new ArrayList<SelectItemVO>();
			
			for(BankVO _vo : response.getBankList()){
				SelectItemVO itemvo = new SelectItemVO();
				itemvo.setKey(_vo.getCode());
				itemvo.setValue(_vo.getDesc());
				bankItems.add(itemvo);
			}
		}
		// Built even when bankItems is null, so the picker gets whatever list exists.
		bankPicker = new SelectListDialog(this, R.style.custom_dialog, bankItems, new BankSelectListener(this));
		
		if(response.getTypeList() != null && response.getTypeList().size() > 0){
			accountTypes = new ArrayList<SelectItemVO>();
			for(AccountTypeVO _vo : response.getTypeList()){
				SelectItemVO itemvo = new SelectItemVO();
				itemvo.setKey(_vo.getCode());
				itemvo.setValue(_vo.getDesc());
				accountTypes.add(itemvo);
			}
		}
		accountTypePicker = new SelectListDialog(this, R.style.custom_dialog, accountTypes, new AccountTypeSelectListener(this));
	}

	public void clickAccountAddress(View v){
		Intent intent = new Intent(this, ShortAddressActivity.class);
		// Request code 101. onActivityResult checks the result code for 101, not the request code.
		startActivityForResult(intent, 101);
	}

	public void clickAccountType(View v) {
		if (accountTypePicker != null && !accountTypePicker.isShowing())
			accountTypePicker.show();
	}

	public void clickBankName(View v) {
		if (bankPicker != null && !bankPicker.isShowing()) {
			bankPicker.show();
		}
	}

	public void clickOK(View v) {
		
		// Checks run in order: amount present, upper cap, minimum, multiple of step, cumulative
		// cap, then the account fields. The first failing check shows a toast and returns.
		if(TextUtils.isEmpty(amountInput.getText().toString())){
			ToastUtil.showLong(this, "请输入追加金额");
			return;
		}
		//追加金额应满足的规则
		//追加金额不可大于
		int add_amount = StringUtils.toInt(amountInput.getText().toString());
		// The cap is skipped when it is null or 0.
		if(response.getPsProductInfoVO().getEachPerSumPrem() != null && response.getPsProductInfoVO().getEachPerSumPrem() != 0
				&& add_amount > response.getPsProductInfoVO().getEachPerSumPrem()){
			ToastUtil.showLong(this, "追加金额不能大于"+response.getPsProductInfoVO().getEachPerSumPrem()+"元");
			return;
		}
		//追加金额应不小于
		if(add_amount < response.getPsProductInfoVO().getBasePrem()){
			// An amount equal to the base premium passes. Only amounts strictly below it are
			// rejected.
			ToastUtil.showLong(this, "追加金额必须大于"+response.getPsProductInfoVO().getBasePrem()+"元");
			return;
		}
		//追加金额应为间隔的整数倍
		long baseRadix = response.getPsProductInfoVO().getBaseRadix();
		// A step of 0 disables this check. Example: with a step of 1000, 2500 % 1000 = 500, so
		// 2500 is rejected and 3000 passes.
		if(baseRadix != 0 && add_amount % baseRadix != 0){
			ToastUtil.showLong(this, "追加金额必须为"+response.getPsProductInfoVO().getBaseRadix()+"元的整倍数");
			return;
		}
		//校验 追加金额不能超过期交保费的
		if(response.getPsProductInfoVO().getMultiMode() == 10L){
			//累计追加保费须小于主险已交保费和的指定倍数
			if(StringUtils.toInt(response.getPsProductInfoVO().getSumAddup()) + add_amount > StringUtils.toInt(response.getPsProductInfoVO().getSumPrem()) * response.getPsProductInfoVO().getMultiple()){
				// Mode 10. Example: prior additions 3000 plus 5000 gives 8000, which exceeds total
				// paid 2000 × multiple 3 = 6000, so it is rejected. Any other mode besides 10 and
				// 11 skips the cumulative check.
				ToastUtil.showLong(this, "累计追加保费须小于主险已交保费和的"+response.getPsProductInfoVO().getMultiple()+"倍");
				return;
			}
		} else if(response.getPsProductInfoVO().getMultiMode() == 11L){
			//每个年度累计追加保费须小于主险当期期交保费的指定倍数
			if(StringUtils.toInt(response.getPsProductInfoVO().getSumYearAddup()) + add_amount > StringUtils.toInt(response.getPsProductInfoVO().getDiscountPrem()) * response.getPsProductInfoVO().getMultiple()){
				// Mode 11 uses this year's additions against the current-period premium. Example:
				// 1000 + 2000 = 3000 is not above 1500 × 2 = 3000, so it passes.
				ToastUtil.showLong(this, "每个年度累计追加保费须小于主险当期期交保费的"+response.getPsProductInfoVO().getMultiple()+"倍");
				return;
			}
		}
		
		if(TextUtils.isEmpty(amountInput.getText().toString())){
			ToastUtil.showLong(this, "请输入追加金额");
			return;
		} else if (TextUtils.isEmpty(bankNameText.getText().toString())) {
			ToastUtil.showLong(this, "请选择开户银行");
			return;
		} else if (TextUtils.isEmpty(accountTypeText.getText().toString())) {
			ToastUtil.showLong(this, "请选择账户类型");
			return;
		} else if (bankAreaLayout.getVisibility() == View.VISIBLE &&TextUtils.isEmpty(bankAreaCodeInput.getText().toString())) {
			ToastUtil.showLong(this, "请输入银行区域码");
			return;
		} else {
			// The two account entries must match only while the confirm section is visible.
			if (confirmLayout.getVisibility() == View.VISIBLE){
				if(TextUtils.isEmpty(accountInput.getText().toString())){
					ToastUtil.showLong(this, "请输入银行账号");
					return;
				}
				
				if (!accountInput.getText().toString().equals(accountConfirmInput.getText().toString())) {
					ToastUtil.showLong(this, "两次输入的银行账号不一致");
					return;
				}
			}
			
			// An empty account field keeps the old account, so the bank and city must then still
			// equal the load-time values.
			if(TextUtils.isEmpty(accountInput.getText().toString())){
				//银行卡号没有改，但开户行改变，保存时提示
				if(bankNameText.getTag() != null && !bankNameText.getTag().toString().equals(originalBankCode)){
					ToastUtil.showLong(this, "银行账号未修改,开户银行不可修改!");
					return;
				}
				//银行卡号没有改，但省市改变，保存时提示
				if(areaText.getTag() != null && !bankCityCode.equals(areaText.getTag().toString())){
					ToastUtil.showLong(this, "银行账号未修改,账户归属地不可修改!");
					return;
				}
			}
			
			if(changeAccountLayout.getVisibility() == View.VISIBLE){
				// isChecked returns a Boolean. Null means the user has picked neither yes nor no.
				if(changeAccountCheckBox.isChecked() == null){
					DialogHelper.showWarningDialog(this, "请选择是否将本次追加保费账号作为本保单今后续期交费账户");
					return;
				}
			}
			
			// Copies the on-screen selections into `response` so the next screen receives them.
			response.getAccountInfo().setBankCode(bankNameText.getTag().toString());
			response.getAccountInfo().setBankName(bankNameText.getText().toString());

			response.getAccountInfo().setAccountTypeCode(accountTypeText.getTag().toString());
			response.getAccountInfo().setAccountType(accountTypeText.getText().toString());
			// Without the area section, the account is overwritten only by a non-empty entry. With
			// it, the stored value is always rebuilt as "area-number".
			if(bankAreaLayout.getVisibility() == View.GONE){
				if(!TextUtils.isEmpty(accountInput.getText().toString()))
					response.getAccountInfo().setBankAccount(accountInput.getText().toString());
			} else {
				if(!TextUtils.isEmpty(accountInput.getText().toString())){
					response.getAccountInfo().setBankAccount(bankAreaCodeInput.getText().toString() + "-" + accountInput.getText().toString());
				} else {
					// Example: area "0571" with an empty field and rawAccount "6222021234567890"
					// gives "0571-6222021234567890".
					response.getAccountInfo().setBankAccount(bankAreaCodeInput.getText().toString() + "-" + rawAccount);
				}
			}
			
			response.getAccountInfo().setBankCityCode(areaText.getTag().toString());

			Intent i = new Intent();
			List<PagerVO> paperList = new ArrayList<PagerVO>();
			PagerVO vo = new PagerVO();
			// Replaces any paper list in `response` with a single entry whose id is "22".
			vo.setPaperId("22");
			paperList.add(vo);
			response.setPaperList(paperList);
			i.putExtra("responseVO", response);
			i.putExtra("serviceId", serviceId);
			i.putExtra("telephone", telephone);
			
			// The image and change-account extras are sent only when the change-account section is
			// shown.
			if(changeAccountLayout.getVisibility() == View.VISIBLE){
				i.putExtra("createImage", "createImage");
				if(changeAccountCheckBox.isChecked()){
					i.putExtra("isChangeAccout", "Y");
				}else{
					i.putExtra("isChangeAccout", "N");
				}
			}
			
			Logger.info(this, productId+"--------------------------");
			i.putExtra("from", "ap");// 追加保费入口
			i.putExtra("AddAmount", add_amount);
			i.putExtra("productId", productId);
			// Example: product 15018 with this amount 50000 and prior additions 100000 gives
			// 150000 < 200000. With the change-account section hidden, that goes to
			// SurrenderDetailActivity. Everything else goes to ImageInputActivity.
			if(productId == 15018L && ((add_amount + StringUtils.toLong(response.getPsProductInfoVO().getSumAddup())) < 200000L) && changeAccountLayout.getVisibility() != View.VISIBLE){
				i.setClass(this, SurrenderDetailActivity.class);
			}else{
				i.setClass(this, ImageInputActivity.class);
			}
			startActivity(i);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data != null){
			// Only result code 101 with data updates the area. The tag holds the new area id,
			// which clickOK compares with bankCityCode and copies into the response.
			if(resultCode == 101){
				String bankProvince = data.getStringExtra("pName");
				String bankCity = data.getStringExtra("cName");
				String str = data.getStringExtra("addName");
				String addAreaId = data.getStringExtra("addAreaId");
				areaText.setText(str);
				areaText.setTag(addAreaId);
				
				response.getAccountInfo().setBankProvince(bankProvince);
				response.getAccountInfo().setBankCity(bankCity);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
