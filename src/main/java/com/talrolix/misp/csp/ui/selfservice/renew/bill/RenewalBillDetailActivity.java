/*
 * Shows one renewal statement of a policy, chosen by the policy code and period passed as extras.
 * onCreate reads the extras, binds the views and then sends a "0106" request. The reply fills the
 * text views, with amounts formatted to two decimals. The download button opens the statement
 * servlet URL in a view intent, and the history button opens BillsDownloadListActivity for the
 * same policy.
 */
package com.talrolix.misp.csp.ui.selfservice.renew.bill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util.NumberUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBillPayDetailResponseVO;
import com.talrolix.misp.csp.renew.vo.RenewRequestVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 保单详细对账单
 */
public class RenewalBillDetailActivity extends AbsActivity {

	// data
	private String policyPeriod, policyCode;
	// views
	private TextView policyCodeView, appntNameView, actualPremView,
				payDateView, policyPeriodView, mainSumPremView,
				subSumPremView, payPersonPremView, bonusPremView,
				leavingMoneyView, serviceNameView, servicePhoneView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renewal_bill_detail);
		// The extras must be read before requestBillDetail, which copies them into the request; a
		// missing extra becomes null.
		policyPeriod = getIntent().getStringExtra("policyPeriod");
		policyCode = getIntent().getStringExtra("policyCode");
		// The views must be bound before the request goes out, because onServerMessage writes into
		// these fields.
		initViews();
		requestBillDetail();
	}

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.bill_detail_title);
		titleBar.showBackButton();
		titleBar.setTitleName("续期详情");

		policyCodeView = (TextView) findViewById(R.id.detail_policy_code);
		appntNameView = (TextView) findViewById(R.id.detail_appntName);
		actualPremView = (TextView) findViewById(R.id.detail_action_prem);
		payDateView = (TextView) findViewById(R.id.detail_pay_date);
		policyPeriodView = (TextView) findViewById(R.id.detail_policy_period);
		mainSumPremView = (TextView) findViewById(R.id.detail_main_sum_prem);
		subSumPremView = (TextView) findViewById(R.id.detail_sub_sum_prem);
		payPersonPremView = (TextView) findViewById(R.id.detail_pay_person_prem);
		bonusPremView = (TextView) findViewById(R.id.detail_bonus_prem);
		leavingMoneyView = (TextView) findViewById(R.id.detail_leaving_money);
		serviceNameView = (TextView) findViewById(R.id.detail_service_name);
		servicePhoneView = (TextView) findViewById(R.id.detail_service_phone);
	}


	private void requestBillDetail() {
		LoadingDialog.showCustomLayout(this, null);
		RenewRequestVO vo = new RenewRequestVO();
		vo.setPolicyPeriod(policyPeriod);
		vo.setPolicyCode(policyCode);
		NetApi.sendEncryptedRequest(this, requestHandler, "0106", vo);
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// A null reply only closes the loading dialog, and the views stay empty.
		if (msg.obj != null) {
			RenewBillPayDetailResponseVO vo = (RenewBillPayDetailResponseVO) msg.obj;
			if ("200".equals(vo.getCode())) {
				// view update
				policyCodeView.setText(vo.getPolicyCode());
				appntNameView.setText(vo.getAppntName());
				// Each amount is turned into a double and formatted to two decimals; appending ""
				// makes a String for setText.
				actualPremView.setText(NumberUtils.formatDecimal(vo.getActualPrem().doubleValue(), 2) + "");
				payDateView.setText(vo.getPayDate());
				policyPeriodView.setText(vo.getPolicyPeriod());
				mainSumPremView.setText(NumberUtils.formatDecimal(vo.getMainSumPrem().doubleValue(), 2) + "");
				subSumPremView.setText(NumberUtils.formatDecimal(vo.getSubSumPrem().doubleValue(), 2) + "");
				payPersonPremView.setText(NumberUtils.formatDecimal(vo.getPayPersonPrem().doubleValue(), 2) + "");
				bonusPremView.setText(NumberUtils.formatDecimal(vo.getBonusPrem().doubleValue(), 2) + "");
				leavingMoneyView.setText(NumberUtils.formatDecimal(vo.getLeavingMoney().doubleValue(), 2) + "");
				serviceNameView.setText(vo.getServiceName());
				servicePhoneView.setText(vo.getServicePhone());
			}
			else {
				ToastUtil.showLong(this, vo.getMessage());
			}
		}
	}

	// ui listeners

	// 下载对账单
	public void clickDownload(View view) {
		// This is the same servlet URL the history list builds, here with this screen's policy
		// code and period plus the stored user id and password.
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(NetApi.buildUrl(this, "/mcp/servlet/renewBillServlet?")
				+ "policyCode=" + policyCode + "&policyPeriod=" + policyPeriod
				+ "&userId=" + UserSettings.getUserId(this) + "&userToken=" + UserSettings.getPassword(this)));
		startActivity(intent);
	}

	// history bill list
	public void clickHistoryBills(View view) {
		Intent intent = new Intent(this, BillsDownloadListActivity.class);
		// Passing the policy code lets the history list request the statements of this same
		// policy.
		intent.putExtra("policyCode", policyCode);
		startActivity(intent);
	}
}
