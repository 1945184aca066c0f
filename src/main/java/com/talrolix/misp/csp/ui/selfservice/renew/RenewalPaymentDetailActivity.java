/*
 * Loads one policy's due renewal payments by sending an encrypted "0104" request for the intent's
 * policyCode, then renders the reply in onServerMessage. A reply with one pay item fills the
 * single-period layout with the premium breakdown and risk rows. A reply with more than one item
 * builds a tappable row per item, with per-row state in payItemImages and payItemSelected keyed by
 * row index. clickNext then takes every item from the first up to selectedIndex and asks for
 * confirmation before PayNowClickListener continues. Each successful reply also appends account
 * name, bank and account number rows to riskContainer.
 */
package com.talrolix.misp.csp.ui.selfservice.renew;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.util.NumberUtils;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.PayItemVO;
import com.talrolix.misp.csp.renew.vo.RenewDuePayDetailResponseVO;
import com.talrolix.misp.csp.renew.vo.RenewRequestVO;
import com.talrolix.misp.csp.renew.vo.RiskItemVO;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenewalPaymentDetailActivity extends AbsActivity {
	private TextView policyCodeView; // 保单号
	private TextView feeStatusView; // 保单状态
	TextView headerView;
	private TextView insuredNameView; // 被保险人姓名
	private LinearLayout singlePayLayout; // 单期缴费信息

	private LinearLayout multiPayLayout; // 多期缴费信息

	private TextView riskInsuredNameView; // 被保险人
	private TextView dueDateView; // 应交日期
	TextView premView; // 保费
	private TextView payPersonPremView; // 交费人保费

	private TextView bonusPremView; // 红利抵交保费
	private TextView leavingMoneyView; // 余额抵缴保费
	private TextView actualPremView; // 实交保费
	private LinearLayout riskLayout; // 险种

	private LinearLayout payItemContainer; // 缴费列表

	private LinearLayout payItemsLayout; // 缴费列表
	private LinearLayout policyPeriodLayout; //交费期数布局
	private TextView policyPeriodView; // 交费期数		
	private TextView titleView; // 期交保费明细

	/**
	 * Keyed by the row index stored as each row's tag; both maps are created in onCreate before
	 * the request is sent.
	 */
	Map<Integer, ImageView> payItemImages = null;
	Map<Integer, Boolean> payItemSelected = null;
	/**
	 * -1 means no period is chosen, and clickNext then does nothing. This class sets it only to 0
	 * for a single-item reply, so in the multi-item case it is changed only by the row listener,
	 * which receives this activity.
	 */
	int selectedIndex = -1;
	/**
	 * Reused across clicks and cleared at the start of each clickNext.
	 */
	List<PayItemVO> selectedPayItems = new ArrayList<PayItemVO>();
	private String policyCode;
	RenewDuePayDetailResponseVO detailVO; // 详情信息
	/**
	 * Formatted actual premium shown in the confirmation dialog; in this class it is assigned only
	 * in showSinglePayDetail.
	 */
	String actualPremText = null;
	private LinearLayout riskContainer;

	private void initViews() {
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.renew_detail_titlebar);
		titleBar.showBackButton();
		titleBar.setTitleName("续期详情");
		policyCodeView = (TextView) findViewById(R.id.tv_policy_code);
		feeStatusView = (TextView) findViewById(R.id.fee_status);
		insuredNameView = (TextView) findViewById(R.id.insured_name);
		policyPeriodView = (TextView) findViewById(R.id.policy_period);
		policyPeriodLayout = (LinearLayout) findViewById(R.id.ll_policy_period);
		riskInsuredNameView = (TextView) findViewById(R.id.risk_insured_name);
		dueDateView = (TextView) findViewById(R.id.due_date);
		premView = (TextView) findViewById(R.id.prem);
		payPersonPremView = (TextView) findViewById(R.id.payperson_prem);
		bonusPremView = (TextView) findViewById(R.id.bonus_prem);
		leavingMoneyView = (TextView) findViewById(R.id.leaving_money);
		actualPremView = (TextView) findViewById(R.id.actual_prem);
		singlePayLayout = (LinearLayout) findViewById(R.id.single_pay_layout);
		multiPayLayout = (LinearLayout) findViewById(R.id.multipay_layout);
		riskLayout = (LinearLayout) findViewById(R.id.risk_layout);
		payItemsLayout = (LinearLayout) findViewById(R.id.pay_items_layout);
		payItemContainer = (LinearLayout) findViewById(R.id.pay_items_container);
		titleView = (TextView) findViewById(R.id.title);
		headerView = (TextView) findViewById(R.id.header);
		riskContainer = (LinearLayout) findViewById(R.id.risk_container);

	}

	/**
	 * The due date, premium and period all come from item 0, which is the only item in this case.
	 * Amounts are formatted to two decimals.
	 */
	private void showSinglePayDetail(RenewDuePayDetailResponseVO response) {
		singlePayLayout.setVisibility(View.VISIBLE);
		multiPayLayout.setVisibility(View.GONE);
		payItemsLayout.setVisibility(View.GONE);
		titleView.setText("期交保费明细");
		insuredNameView.setText(response.getInsuredName());
		dueDateView.setText(response.getPayItemList().get(0).getDueDate());
		premView.setText(NumberUtils.formatDecimal(
				response.getPayItemList().get(0).getPrem().doubleValue(), 2)
				+ "");
		payPersonPremView.setText(NumberUtils.formatDecimal(
				response.getPayPersonPrem().doubleValue(), 2)
				+ "");
		bonusPremView.setText(NumberUtils.formatDecimal(response.getBonusPrem()
				.doubleValue(), 2)
				+ "");
		// A null or empty period hides the whole period row instead of showing a blank value.
		if (null != response.getPayItemList().get(0).getPolicyPeriod()
				&& !""
						.equals(response.getPayItemList().get(0)
								.getPolicyPeriod())) {
			policyPeriodView.setText(response.getPayItemList().get(0)
					.getPolicyPeriod());
		} else {
			policyPeriodLayout.setVisibility(View.GONE);
		}
		leavingMoneyView.setText(NumberUtils.formatDecimal(response
				.getLeavingMoney().doubleValue(), 2)
				+ "");
		actualPremView.setText(NumberUtils.formatDecimal(response
				.getActualPrem().doubleValue(), 2)
				+ "");
		actualPremText = NumberUtils.formatDecimal(response.getActualPrem()
				.doubleValue(), 2)
				+ "";
		// Risk rows are appended to riskLayout with a "元" suffix, without clearing any rows
		// already there.
		if (response.getRiskItemList() != null
				&& response.getRiskItemList().size() > 0) {
			riskLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < response.getRiskItemList().size(); i++) {
				LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
						.inflate(R.layout.layout_info_line, null);
				((TextView) layout.findViewById(R.id.label)).setText(response
						.getRiskItemList().get(i).getRiskname());
				((TextView) layout.findViewById(R.id.value)).setText(NumberUtils
						.formatDecimal(response.getRiskItemList().get(i)
								.getPrem().doubleValue(), 2)
						+ "元");
				riskLayout.addView(layout);
			}
		}
	}

	/**
	 * 请求详情
	 */
	private void requestDetail() {
		// The dialog stays up until onServerMessage dismisses it when the reply arrives.
		LoadingDialog.showCustomLayout(this, null);
		RenewRequestVO request = new RenewRequestVO();
		request.setPolicyCode(policyCode);
		NetApi.sendEncryptedRequest(this, requestHandler,
				"0104", request);
	}

	private void showMultiPayDetail(RenewDuePayDetailResponseVO response) {
		singlePayLayout.setVisibility(View.GONE);
		multiPayLayout.setVisibility(View.VISIBLE);
		riskLayout.setVisibility(View.GONE);
		payItemsLayout.setVisibility(View.VISIBLE);
		// 动态添加 缴费列表项
		for (int i = 0; i < response.getPayItemList().size(); i++) {
			RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this)
					.inflate(R.layout.layout_payitem_line, null);

			// The index tag is the key in both maps, so row i, item i and the map entries stay
			// aligned.
			layout.setTag(i); // 设置标签

			// 1. checkbox
			ImageView button = (ImageView) layout.findViewById(R.id.check);
			// Every row starts unselected, both in its image and in payItemSelected.
			button.setImageResource(R.drawable.preview_item_off);
			payItemImages.put((Integer) layout.getTag(), button);
			payItemSelected.put((Integer) layout.getTag(), false);

			// 2. 应缴日期
			TextView dueDateText = (TextView) layout
					.findViewById(R.id.payitem_due_date);
			((TextView) layout.findViewById(R.id.policy_period)).setText("交费期数："
					+ response.getPayItemList().get(i).getPolicyPeriod());
			dueDateText.setText("应交日期：" +
					response.getPayItemList().get(i).getDueDate());

			// 3. 应缴保费
			((TextView) layout.findViewById(R.id.payitem_prem)).setText(NumberUtils
					.formatDecimal(response.getPayItemList().get(i).getPrem()
							.doubleValue(), 2)
					+ "");

			// Each row's listener gets the whole response and finds its own index from the row
			// tag.
			layout.setOnClickListener(new PayItemClickListener(this, response));

			payItemContainer.addView(layout);
		}

		// In the multi-item case the risk rows go under multiPayLayout, together with the insured
		// name.
		if (response.getRiskItemList() != null
				&& response.getRiskItemList().size() > 0) {

			riskInsuredNameView.setText(response.getInsuredName());
			for (int i = 0; i < response.getRiskItemList().size(); i++) {
				LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
						.inflate(R.layout.layout_info_line, null);
				((TextView) layout.findViewById(R.id.label)).setText(response
						.getRiskItemList().get(i).getRiskname());
				((TextView) layout.findViewById(R.id.value)).setText(NumberUtils
						.formatDecimal(response.getRiskItemList().get(i)
								.getPrem().doubleValue(), 2)
						+ "元");
				multiPayLayout.addView(layout);
			}
		}
	}

	/**
	 * Appends a label/value row to riskContainer; onServerMessage uses it for the account details.
	 */
	void addInfoRow(String label, String value) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.layout_info_line, null);
		((TextView) layout.findViewById(R.id.label)).setText(label);
		((TextView) layout.findViewById(R.id.value)).setText(value);
		riskContainer.addView(layout);
	}

	/**
	 * A single-item reply forces the selection to item 0, so no tap is needed.
	 */
	public void clickNext(View view) {
		if (detailVO != null && detailVO.getPayItemList() != null
				&& detailVO.getPayItemList().size() == 1) {
			selectedIndex = 0;
		}
		// Returns quietly when there is no detail, no item or no selection.
		if (detailVO == null || detailVO.getPayItemList() == null
				|| detailVO.getPayItemList().size() <= 0 || selectedIndex < 0) {
			return;
		}
		selectedPayItems.clear();
		// The bound is inclusive and starts at 0, so periods are paid in order. For example,
		// selectedIndex 2 selects items 0, 1 and 2, and a later period cannot be paid while
		// skipping an earlier one.
		for (int i = 0; i <= selectedIndex; i++) {
			selectedPayItems.add(detailVO.getPayItemList().get(i));
			Logger.info("---", selectedPayItems.size() + "");
		}
		DialogHelper.showDualButtonDialog(RenewalPaymentDetailActivity.this,
				"实际应交保费" + actualPremText + "元，是否继续？", null, null,
				new PayNowClickListener(this), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_renew_duepay_detail);
		policyCode = getIntent().getStringExtra("policyCode");
		// The maps must exist before the reply arrives, because showMultiPayDetail writes into
		// them.
		payItemImages = new HashMap<Integer, ImageView>();
		payItemSelected = new HashMap<Integer, Boolean>();

		initViews();

		requestDetail();
	}

	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		if (msg.obj != null) {
			// Every non-null reply is cast to RenewDuePayDetailResponseVO and kept in detailVO,
			// which clickNext reads later.
			detailVO = (RenewDuePayDetailResponseVO) msg.obj;
			if ("200".equals(detailVO.getCode())) {

				policyCodeView.setText(detailVO.getPolicyCode());
				feeStatusView.setText(detailVO.getFeeStatus());
				// A null or empty item list shows neither layout, but the account rows below are
				// still added.
				if (detailVO.getPayItemList() != null && detailVO.getPayItemList().size() == 1) {
					showSinglePayDetail(detailVO);
				} else if (detailVO.getPayItemList() != null && detailVO.getPayItemList().size() > 1) {
					showMultiPayDetail(detailVO);
				}

				// 账户信息
				addInfoRow("账户名", detailVO.getAccountName());
				addInfoRow("开户银行", detailVO.getBankName());
				addInfoRow("账号", detailVO.getBankAccount());
			} else {
				// On a non-200 reply only the server message is shown; detailVO still holds the
				// failed reply, so clickNext finds no items to pay.
				ToastUtil.showLong(this, ((RenewDuePayDetailResponseVO) msg.obj).getMessage());
			}
		}
	}
}
