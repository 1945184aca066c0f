/*
 * Collects the details for a policy surrender. onCreate reads serviceId, policyCode and telephone,
 * binds the views and sends request "0116". onServerMessage keeps the reply in policyInfo and, on
 * code "200", fills the policy, account, cause picker and investment rows. A bank-region result
 * returned from another activity updates policyInfo's account info. clickOK requires a chosen
 * cause and forwards policyInfo with the case data to ImageInputActivity.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.surrender;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.product.vo.SelectItemVO;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.InvestAccountInfo;
import com.talrolix.misp.csp.ps.vo.PsCause;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.insure.fields.select.SelectListDialog;
import com.talrolix.misp.csp.ui.selfservice.ps.ImageInputActivity;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.List;

public class SurrenderInfoInputActivity extends AbsActivity {
	// 保单代码
	private TextView policyCodeView;
	// 险种名称
	private TextView insuranceNamesView;
	// 领款账户信息
	// 账号名
	private TextView accountNameView;
	// 开户银行所在地区
	private TextView bankRegionView;
	// 银行名
	private TextView bankNameView;
	// 银行帐号
	private TextView bankAccountView;
	// 解约原因
	TextView causeView;
	// 解约reasonCode
	String causeCode;

	// 输入界面弹出层
	private RelativeLayout popupLayout;

	private String serviceId;
	private String policyCode;
	private String telephone;

	/**
	 * Set from every PsDataResponseVO reply, even one whose code is not "200"; clickOK and
	 * onActivityResult read it.
	 */
	PsDataResponseVO policyInfo;

	// 投资账户区
	private TextView investTipView;
	private LinearLayout investContainer;

	// 解约原因Picker
	private SelectListDialog causePicker;

	// 可供选择的解约原因
	List<SelectItemVO> causes = null;

	/**
	 * Copied from policyInfo when the reply carries account info, and used to fill the account
	 * views.
	 */
	AccountInfo accountInfo = null;

	/**
	 * Inflates one title/value row for the investment area; each investment account adds two of
	 * these.
	 */
	private LinearLayout createInfoRow(String title, String value) {
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout ret = (LinearLayout) inflater.inflate(
				R.layout.activity_ps_revival_info_row, null);
		TextView titleView = (TextView) ret
				.findViewById(R.id.ps_revival_info_row_title);
		TextView valueView = (TextView) ret
				.findViewById(R.id.ps_revival_info_row_value);
		titleView.setText(title);
		valueView.setText(value);
		return ret;
	}

	/**
	 * Binds the views by id; onCreate calls it after setContentView, because findViewById needs
	 * the inflated layout.
	 */
	private void initViews() {
		CommonTitleBar ctb = (CommonTitleBar) this
				.findViewById(R.id.activity_ps_surrender_info_input_commontitlebar);
		ctb.showBackButton();
		ctb.setTitleName("信息录入");

		investContainer = (LinearLayout) this
				.findViewById(R.id.activity_ps_surrender_input_investcontainer);
		investTipView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_tip);

		popupLayout = (RelativeLayout) this
				.findViewById(R.id.activity_ps_surrender_input_popup);

		policyCodeView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_policycode);
		insuranceNamesView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_insurance_names);
		accountNameView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_accountname);
		bankRegionView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_bank_region);
		bankNameView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_bankname);
		bankAccountView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_bankaccount);

		causeView = (TextView) this
				.findViewById(R.id.activity_ps_surrender_input_cause);

	}

	/**
	 * Shows the loading dialog, which onServerMessage dismisses, and sends serviceId and
	 * policyCode as request "0116".
	 */
	private void requestPolicy() {
		LoadingDialog.showCustomLayout(this, null);
		MapRequestVO request = new MapRequestVO();
		request.put("serviceId", serviceId);
		request.put("policyCode", policyCode);
		NetApi.sendEncryptedRequest(this, requestHandler, "0116", request);
	}

	public void clickCause(View source) {
		// The picker exists only after a "200" reply that carries account info, so taps before
		// then do nothing; the isShowing check stops a second show.
		if (causePicker != null && !causePicker.isShowing()) {
			causePicker.show();
		}

	}

	/**
	 * Hides the popup layer without touching any other state.
	 */
	public void clickMiss(View source) {
		popupLayout.setVisibility(View.GONE);
	}

	/**
	 * causeView's tag is set only by CauseSelectListener, so a null tag means no cause has been
	 * chosen yet.
	 */
	public void clickOK(View source) {
		if (causeView.getTag() == null) {
			ToastUtil.showLong(this, "请选择解约原因");
		} else {
			Intent toImageInput = new Intent();
			// 需要传到下级界面的变量
			toImageInput.putExtra("responseVO", policyInfo);
			// The chosen cause code is sent under the key "caseId".
			toImageInput.putExtra("caseId", causeCode);
			toImageInput.putExtra("serviceId", serviceId);
			toImageInput.putExtra("telephone", telephone);
			toImageInput.setClass(this, ImageInputActivity.class);
			startActivity(toImageInput);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked; only resultCode 101 with data is handled, and that branch
		// needs policyInfo and its account info to be loaded already.
		if (data != null) {
			// 101: bank region chosen
			if (resultCode == 101) {
				// get value from result
				String addName = data.getStringExtra("addName");
				String addAreaId = data.getStringExtra("addAreaId");
				String pName = data.getStringExtra("pName");
				String cName = data.getStringExtra("cName");

				// set value to view
				bankRegionView.setText(addName);
				// The area id goes into the tag and becomes the bank city code, while the province
				// and city names are stored separately.
				bankRegionView.setTag(addAreaId);
				// set value to response vo
				policyInfo.getAccountInfo().setBankCityCode(addAreaId);
				policyInfo.getAccountInfo().setBankProvince(pName);
				policyInfo.getAccountInfo().setBankCity(cName);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_ps_surrender_info_input);
		// 服务编号
		serviceId = getIntent().getStringExtra("serviceId");
		// 保单编号
		policyCode = getIntent().getStringExtra("policyCode");
		telephone = getIntent().getStringExtra("telephone");
		// initViews must run before requestPolicy, so the fields are bound before the reply fills
		// them.
		initViews();
		requestPolicy();

	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof PsDataResponseVO) {
			policyInfo = (PsDataResponseVO) msg.obj;
			if ("200".equals(policyInfo.getCode())) {
				// 保单代码
				policyCodeView.setText(policyInfo.getPolicyCode());

				// 险种名称
				StringBuffer insNames = new StringBuffer("");
				// Joins the insurance names with newlines, so ["A","B"] becomes "A\nB"; a null
				// list leaves the field empty.
				if (policyInfo.getInsuranceNames() != null) {
					for (int i = 0; i < policyInfo.getInsuranceNames().size(); i++) {
						if (i == 0) {
							insNames.append(policyInfo.getInsuranceNames()
									.get(i));
						} else {
							insNames.append("\n"
									+ policyInfo.getInsuranceNames().get(i));
						}
					}
				}
				insuranceNamesView.setText(insNames);

				// 领款账户信息
				// 账号名
				// 开户银行所在地区
				// 银行名
				// 银行帐号
				if (policyInfo.getAccountInfo() != null) {
					accountInfo = policyInfo.getAccountInfo();
					accountNameView.setText(accountInfo.getAccountName());
					// Province and city are joined with two spaces; a null part prints as "null"
					// under Java string concatenation.
					bankRegionView.setText(accountInfo.getBankProvince()
							+ "  " + accountInfo.getBankCity());
					bankNameView.setText(accountInfo.getBankName());
					

					// Keeps the first and last four characters, so "1234567890" becomes
					// "1234****7890"; a null number, or one of eight characters or fewer, leaves
					// the view unchanged.
					if (accountInfo.getBankAccount() != null && accountInfo.getBankAccount().length() > 8 ) {
						String acc = accountInfo.getBankAccount();
						acc = acc.substring(0, 4)+"****"+acc.substring(acc.length()-4, acc.length());
						bankAccountView.setText(acc);
					}
					
					// 解约原因
					if (policyInfo.getCauses() != null && policyInfo.getCauses().size() > 0) {
						// Each PsCause becomes a SelectItemVO keyed by its cause id, with its name
						// as the label.
						causes = new ArrayList<SelectItemVO>();
						for (PsCause cause : policyInfo.getCauses()) {
							SelectItemVO it = new SelectItemVO();
							it.setKey(cause.getCauseId());
							it.setValue(cause.getCauseName());
							causes.add(it);
						}
					}
					
					// Logs the cause count, 0 when there are none.
					Logger.info(this, ""+(causes == null ? 0 : causes.size()));
					// Built only when account info is present; causes may still be null at this
					// point.
					causePicker = new SelectListDialog(this,
							R.style.insure_selectlist_dialog_theme, causes,
							new CauseSelectListener(this));

				}
				// 投资账户区
				if (policyInfo.getInvestAccountList() != null && policyInfo.getInvestAccountList().size() > 0) {
					// 动态添加显示投资账户信息
					investTipView.setText("本公司将按照本次保全生效日后的下一个资产评估日公布的价格卖出投资单位，扣除手续费(手续费用为本次领取资金价值的"+policyInfo.getInvestAccountList().get(0).getSurrRate()+")后转入您指定的账户中。");
					// The tip above quotes the fee rate of the first investment account only; each
					// account then adds a name row and a units row.
					for (InvestAccountInfo info : policyInfo.getInvestAccountList()) {
						investContainer.addView(createInfoRow("投资账户名称",
								info.getAccountName()));
						investContainer.addView(createInfoRow("基金单位数",
								info.getAccumUnits()));
					}
				}

				
			} else {
				// On a non-200 code the server's message is shown and the views are not filled.
				ToastUtil.showLong(this, policyInfo.getShowMessage());
			}
		}

	}

}
