/*
 * Shows a renewal order's details and lets the user pay it. onCreate reads policyCode and
 * policyPeriod from the starting intent, builds the views with the detail section hidden, and
 * sends request "0129" for that policy. When onServerMessage receives a successful detail reply,
 * it stores it in renewDetail, fills the policy, applicant, insured and beneficiary sections with
 * title/value rows, and reveals the section. OrderPayClickListener reads the package-private
 * fields agreeCheck, renewDetail, policyCode and policyPeriod to start payment.
 */
package com.talrolix.misp.csp.ui.selfservice.uwrenew;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.ApplicantVO;
import com.talrolix.misp.csp.renew.vo.BnfVO;
import com.talrolix.misp.csp.renew.vo.InsuredVO;
import com.talrolix.misp.csp.renew.vo.UWRenewDuePayDetailResponseVO;
import com.talrolix.misp.csp.renew.vo.UWRenewRequestVO;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 续保订单详情 Activity：展示订单续期交费明细信息
 */
public class UWOrderDetailActivity extends AbsActivity {

	/**
	 * Set from a successful server reply. It stays null until such a reply arrives, and the pay listener does
	 * nothing while it is null.
	 */
	UWRenewDuePayDetailResponseVO renewDetail;

	/**
	 * Read from the intent in onCreate; policyCode is sent with the detail request, and both are
	 * forwarded to payment.
	 */
	String policyCode,policyPeriod ;
	private LinearLayout detailLayout,policyContainer,applicantContainer,insuredContainer,beneficiaryContainer;
	private TextView productNameText,amountText;
	/**
	 * Package-private so the pay listener can check whether the user ticked it.
	 */
	CheckBox agreeCheck;
	private Button payButton;


	/**
	 * Inflated without a parent, so the row's root layout_ attributes are dropped and addView
	 * applies the container's default layout params instead.
	 */
	private LinearLayout createInfoRow(String title, String value) {
		LinearLayout r = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_pair_textview_single, null);
		TextView titleView = (TextView)r.findViewById(R.id.title);
		TextView valueView = (TextView)r.findViewById(R.id.value);
		titleView.setText(title);
		valueView.setText(value);
		return r;
	}

	/**
	 * The loading dialog shown here is dismissed at the start of onServerMessage, whatever the
	 * reply.
	 */
	private void requestDetail(){
		LoadingDialog.showCustomLayout(UWOrderDetailActivity.this, null);
		UWRenewRequestVO request = new UWRenewRequestVO();
		request.setPolicyCode(policyCode);
		NetApi.sendEncryptedRequest(this, requestHandler, "0129" , request);
	}

	/**
	 * Rows are appended to whatever each container already holds; since requestDetail runs once
	 * per onCreate, one set is added. The amount appears both in the header and as a policy row.
	 */
	private void fillDetail(UWRenewDuePayDetailResponseVO detail) {
		productNameText.setText(detail.getCoverageName());
		amountText.setText(detail.getAmount());
		policyContainer.addView(createInfoRow("主险名称", detail.getMainRiskName()));
		policyContainer.addView(createInfoRow("保障年期", detail.getCoverageYear()));
		policyContainer.addView(createInfoRow("生效日期", detail.getValidateDate()));
		policyContainer.addView(createInfoRow("终止日期", detail.getEndDate()));
		policyContainer.addView(createInfoRow("期数", detail.getPolicyPeriod()));
		policyContainer.addView(createInfoRow("保额", detail.getAmount()));
		policyContainer.addView(createInfoRow("续保申请日期", detail.getApplyDate()));
		policyContainer.addView(createInfoRow("保费", detail.getSumPrem()));

		ApplicantVO transApplicant = detail.getApplicant();

		applicantContainer.addView(createInfoRow("投保人姓名", transApplicant.getAppntName()));
		applicantContainer.addView(createInfoRow("投保人性别", transApplicant.getAppntSex()));
		applicantContainer.addView(createInfoRow("投保人生日", transApplicant.getAppntBirthday()));
		applicantContainer.addView(createInfoRow("投保人证件类型", transApplicant.getAppntCertiType()));
		applicantContainer.addView(createInfoRow("投保人证件号码", transApplicant.getAppntCertiNo()));
		applicantContainer.addView(createInfoRow("投保人证件止期", transApplicant.getAppntCertiEndDate()));
		applicantContainer.addView(createInfoRow("投保人电话", transApplicant.getAppntPhone()));
		applicantContainer.addView(createInfoRow("投保人省市", transApplicant.getAppntAddressProvince()));
		applicantContainer.addView(createInfoRow("详细地址", transApplicant.getAppntAddressDetail()));
		applicantContainer.addView(createInfoRow("职业", transApplicant.getAppntJob()));
		// Each insured contributes nine rows in list order; an empty list leaves the section with
		// no rows.
		for(InsuredVO ins : detail.getInsureds()) {
			insuredContainer.addView(createInfoRow("被保人姓名", ins.getInsuredName()));
			insuredContainer.addView(createInfoRow("性别", ins.getInsuredSex()));
			insuredContainer.addView(createInfoRow("生日", ins.getInsuredBirthday()));
			insuredContainer.addView(createInfoRow("证件类型", ins.getInsuredCertiType()));
			insuredContainer.addView(createInfoRow("证件号", ins.getInsuredCertiNo()));
			insuredContainer.addView(createInfoRow("证件止期", ins.getInsuredCertiEndDate()));
			insuredContainer.addView(createInfoRow("电话", ins.getInsuredPhone()));
			insuredContainer.addView(createInfoRow("职业", ins.getInsuredJob()));
			insuredContainer.addView(createInfoRow("与投保人关系", ins.getRelaToAppnt()));
		}
		// One row per beneficiary, showing only the name.
		for(BnfVO bnf : detail.getBnfs()) {
			beneficiaryContainer.addView(createInfoRow("受益人", bnf.getBnfName()));
		}
	}

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar)findViewById(R.id.uwrenewal_policy_detail_titlebar);
		titleBar.setTitleName("订单详情");
		titleBar.showBackButton();

		policyContainer = (LinearLayout)findViewById(R.id.policy_info_container);
		applicantContainer = (LinearLayout)findViewById(R.id.applicant_info_container);
		insuredContainer = (LinearLayout)findViewById(R.id.insured_info_container);
		beneficiaryContainer = (LinearLayout)findViewById(R.id.beneficiary_info_container);
		productNameText = (TextView)findViewById(R.id.product_name);
		amountText = (TextView)findViewById(R.id.amount_text);
		detailLayout = (LinearLayout)findViewById(R.id.detail);
		// INVISIBLE rather than GONE keeps the section's space while it waits for data.
		detailLayout.setVisibility(View.INVISIBLE);
		agreeCheck = (CheckBox)findViewById(R.id.confirm_check_box);
		payButton = (Button)findViewById(R.id.button);
		payButton.setText("立即支付");
		payButton.setOnClickListener(new OrderPayClickListener(this));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uw_order_detail);
		policyCode = getIntent().getStringExtra("policyCode");
		policyPeriod = getIntent().getStringExtra("policyPeriod");

		// Views are looked up before the request is sent, so they are in place for fillDetail when
		// the reply comes back.
		initViews();
		requestDetail();
	}


	/**
	 * Null replies and other reply types only dismiss the loading dialog. A non-"200" code shows
	 * the server's showMessage and leaves renewDetail null, so the pay button stays inert.
	 */
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		Object datas = msg.obj;
		if (datas == null) return;
		if(msg.obj instanceof UWRenewDuePayDetailResponseVO) {
			UWRenewDuePayDetailResponseVO reply = ((UWRenewDuePayDetailResponseVO) msg.obj) ;
			if ("200".equals(reply.getCode())) {
				renewDetail = reply;
				fillDetail(renewDetail);
				// Revealed only after the rows are added, so the user never sees a half-filled
				// section.
				detailLayout.setVisibility(View.VISIBLE);
			}else {
				ToastUtil.showLong(UWOrderDetailActivity.this, reply.getShowMessage());
			}
		}
	}
}
