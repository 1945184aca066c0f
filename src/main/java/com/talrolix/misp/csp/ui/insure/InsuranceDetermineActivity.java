/*
 * Shows one order, fetched by the orderId extra, and offers the next step for it. onCreate sends
 * request "0014" through requestOrderDetail, and onServerMessage dispatches on the reply type. An
 * order detail fills the screen through fillOrderDetail, a common response is taken as a
 * cancellation result, a product detail leads into the buy-again flow, and a map response opens
 * renewal payment with its prem value. The className extra decides where back navigation and a
 * cancellation lead.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.order.vo.OrderDetailResponseVO;
import com.talrolix.misp.csp.order.vo.OrderDetailVO;
import com.talrolix.misp.csp.product.vo.ProductDetailResponseVO;
import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;
import com.talrolix.misp.csp.ui.home.product.PurchaseQualificationsActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OrderManagerActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.vo.CommonResponseVO;
import com.talrolix.misp.pub.vo.RowGroupVO;
import com.talrolix.misp.pub.vo.RowVO;
import com.talrolix.misp.pub.web.request.MapRequestVO;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDetermineActivity extends AbsActivity {
	/**
	 * Null until the first successful detail reply. clickStamsList and the buy-again branch read
	 * it.
	 */
	OrderDetailVO orderDetail;
	/**
	 * -1 means no id was passed, and then no detail request is sent.
	 */
	Long orderId;
	private CommonTitleBar titleBar;
	CheckBox stampCheckBox;

	private RelativeLayout bottomBar;


	private LinearLayout buttonLayout;

	private TextView sumPriceView;
	private LinearLayout benefitsLayout;

	private OrderDetailResponseVO orderDetailResponse;
	Button payButton;
	/**
	 * The caller's simple class name. Only a match with OrderManagerActivity changes navigation.
	 */
	String className;
	/**
	 * The row is inflated without a parent and gets its layout params when it is added to
	 * benefitsLayout.
	 */
	LinearLayout createRowView(RowVO row) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_insure_determine_row, null);
		TextView nameView = (TextView) layout.findViewById(R.id.insure_determine_row_name);
		TextView valueView = (TextView) layout.findViewById(R.id.insure_determine_row_value);
		nameView.setText(row.getRowName());
		valueView.setText(row.getRowValue());
		return layout;
	}

	LinearLayout createGroupTitleView(String title) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_insure_determine_row_group, null);
		TextView nameView = (TextView) layout.findViewById(R.id.insure_determine_group_name);
		nameView.setText(title);
		return layout;
	}

	/**
	 * The bottom area takes one of three states. A payable order gets the pay label and a
	 * clickable amount. A buy-again order hides the stamp checkbox and relabels the button. Any
	 * other order shows the server message, if there is one, and hides both the button panel and
	 * the bottom bar.
	 */
	void fillOrderDetail() {
		if (orderDetailResponse == null)
			return;
		orderDetail = orderDetailResponse.getOrderDetail();
		// The amount is concatenated after the yen sign. A sum of 128.5 shows as "￥128.5".
		sumPriceView.setText("￥" + orderDetail.getSumPrem());
		// The cancel text and listener are set only for cancellable orders; otherwise the title
		// bar keeps its right side as laid out.
		if (orderDetail.isCanCancel()) {
			titleBar.setRightText("撤销");
			titleBar.setRightTextClickListener(new DetermineCancelListener(this));
		} 

        if(orderDetail.isCanPay()){
        	payButton.setText("立即支付");
        	// The amount due opens the online payment page for this order.
        	sumPriceView.setOnClickListener(new View.OnClickListener() {
        		public void onClick(View v) {
        			startActivity(new Intent(InsuranceDetermineActivity.this, PayForActivity.class).putExtra("payfor_Id", orderId));
        		}
        	});
        }else{
        	if(orderDetail.isCanBuyAgain()){
        		stampCheckBox.setVisibility(View.GONE);
        		payButton.setText("再次购买");
        	}else{
        		if(orderDetailResponse.getShowMessage()!=null&&!"".equals(orderDetailResponse.getShowMessage())){
        			ToastUtil.showLong(this, orderDetailResponse.getShowMessage());
        		}
        		buttonLayout.setVisibility(View.GONE);
        		bottomBar.setVisibility(View.GONE);
        	}
        }

		// Benefit rows use the benefit row layout and go in first, then every sub-group follows in
		// the same container with plain rows. Null rows are skipped in both.
		RowGroupVO benefits = orderDetail.getBenefits();
		if (benefits != null) {
			if (benefits.getGroupTitle() != null) {
				LinearLayout groupView = createGroupTitleView(benefits.getGroupTitle());
				benefitsLayout.addView(groupView);
			}
			List<RowVO> rows = benefits.getRows();
			for (RowVO row : rows) {
				if (row == null)
					continue;
				LinearLayout rowView = createBenefitRowView(row);
				benefitsLayout.addView(rowView);
			}
		}

		List<RowGroupVO> subGroups = orderDetail.getRowGroup();
		// With no sub-groups, filling stops here, but the benefits have already been added.
		if (subGroups == null)
			return;
		for (RowGroupVO subGroup : subGroups) {
			if (subGroup.getGroupTitle() != null) {
				LinearLayout groupView = createGroupTitleView(subGroup.getGroupTitle());
				benefitsLayout.addView(groupView);
			}
			List<RowVO> rows = subGroup.getRows();
			for (RowVO row : rows) {
				if (row == null)
					continue;
				LinearLayout rowView = createRowView(row);
				benefitsLayout.addView(rowView);
			}
		}
	}

	LinearLayout createBenefitRowView(RowVO row) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_insure_determine_row_benefits, null);
		TextView nameView = (TextView) layout.findViewById(R.id.insure_determine_benefit_row_name);
		TextView valueView = (TextView) layout.findViewById(R.id.insure_determine_benefit_row_value);
		nameView.setText(row.getRowName());
		valueView.setText(row.getRowValue());
		return layout;
	}

	/**
	 * The stored credentials and the orderId go out as a map request. The reply is handled in
	 * onServerMessage.
	 */
	void requestOrderDetail() {
		MapRequestVO request = new MapRequestVO();
		request.put("userId", UserSettings.getUserId(this));
		request.put("password", UserSettings.getPassword(this));
		request.put("orderId", orderId);
		NetApi.sendRequest(this, requestHandler, "0014", request);
	}

	void initViews() {
		titleBar = (CommonTitleBar) findViewById(R.id.insure_determine_titlebar);
		titleBar.setTitleName("订单详情");
		titleBar.showBackButton();
		titleBar.setBackbtnOnClickListener(new DetermineBackListener(this));
		stampCheckBox = (CheckBox) findViewById(R.id.insure_determine_checkbox);
		bottomBar = (RelativeLayout) findViewById(R.id.insure_determine_bottom);
		buttonLayout = (LinearLayout) findViewById(R.id.insure_determine_pay_panel);
		payButton = (Button) findViewById(R.id.insure_determine_pay_button);
		payButton.setOnClickListener(new DetermineButtonListener(this));
		benefitsLayout = (LinearLayout) findViewById(R.id.insure_determine_benefits);
		sumPriceView = (TextView) findViewById(R.id.insure_determine_price_sum);
	}

	/**
	 * Returns silently until the order detail has loaded. Each row becomes "name：value" with a
	 * full-width colon, in group then row order.
	 */
	public void clickStamsList(View view) {
		// The statement text lists the order information the box confirms.
		if (orderDetail == null || orderDetail.getRowGroup() == null)
			return;
		ArrayList<String> clauses = new ArrayList<String>();
		for (RowGroupVO group : orderDetail.getRowGroup())
			for (RowVO row : group.getRows())
				if (row != null)
					clauses.add(row.getRowName() + "：" + row.getRowValue());
		startActivity(new Intent(this, InsuranceStatementActivity.class).putExtra("clauses", clauses));
	}

	@Override
	public void onBackPressed() {
		// When opened from the order manager, CLEAR_TOP brings that screen back to the top before
		// super closes this one.
		if(className!=null&&className.equals(OrderManagerActivity.class.getSimpleName())){
			Intent intent = new Intent(this, OrderManagerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
		}
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_insure_determine);
		initViews();
		className = getIntent().getStringExtra("className");
		// The -1 default marks a missing id, which skips both the progress dialog and the request.
		orderId = getIntent().getLongExtra("orderId", -1);
		if (orderId != -1) {
			ProgressDialogHelper.showProgress(this, null);
			requestOrderDetail();
		}
		// Set on every open, even when no request is sent.
		OwnerPolicyActivity.pendingRefresh = true;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onServerMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if (msg.obj != null && msg.obj instanceof OrderDetailResponseVO) {
			orderDetailResponse = (OrderDetailResponseVO) msg.obj;
			if ("200".equals(orderDetailResponse.getCode())) {
				fillOrderDetail();
			} else {
				ToastUtil.showLong(this, orderDetailResponse.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
			CommonResponseVO response = (CommonResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				// A successful cancellation sets the refresh flag again and returns, with
				// CLEAR_TOP, to the order manager or to the product details screen, depending on
				// className.
				OwnerPolicyActivity.pendingRefresh = true;
				ToastUtil.showLong(this, "订单撤销成功");
				if(className!=null&&className.equals(OrderManagerActivity.class.getSimpleName())){
					Intent intent = new Intent(this, OrderManagerActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
				}else{
					Intent intent = new Intent(this, NewProductDetailsActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					this.startActivity(intent);
				}
					
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof ProductDetailResponseVO) {
			ProductDetailResponseVO response = (ProductDetailResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				Logger.error("newDetailVo.isHasExtraCondition()", response.isHasExtraCondition()+"");
				// With extra conditions, the qualifications screen gets the condition, product id
				// and notice URL. Otherwise the notice screen is opened directly with
				// isPayForAngin true, so the order id is carried on toward InsuranceActivity.
				if (response.isHasExtraCondition()) {
					Intent intent = new Intent(this, PurchaseQualificationsActivity.class);
					intent.putExtra("extraCondition", response.getExtraCondition());
					intent.putExtra("productId", response.getProductId());
					intent.putExtra("noticeUrl", response.getNoticeUrl());
					this.startActivity(intent);
				} else {
					Intent intent = new Intent(this, InsuranceNoticeActivity.class);

					intent.putExtra("orderId", orderId);
					intent.putExtra("isPayForAngin", true);

					// This reads orderDetail, which is set only after a successful detail reply.
					intent.putExtra("noticeUrl", orderDetail.getNoticeUrl());
					intent.putExtra("product_define_vo", orderDetail.getProductId());
					intent.putExtra("className", OrderManagerActivity.class.getSimpleName());
					startActivity(intent);

				}
			} else {
				ToastUtil.showLong(this, response.getShowMessage());
			}
		} else if (msg.obj != null && msg.obj instanceof MapResponseVO) {
			MapResponseVO response = (MapResponseVO) msg.obj;
			if ("200".equals(response.getCode())) {
				Intent intent=new Intent(InsuranceDetermineActivity.this, RenewallPayActivity.class);
				intent.putExtra("payfor_Id", orderId);
				// The prem entry is sent on as a string and must be present in the reply.
				intent.putExtra("prem", response.get("prem").toString());
				intent.putExtra("className",InsuranceDetermineActivity.class.getName());
				startActivity(intent);
			}else{
				ToastUtil.showLong(this, response.getShowMessage());
			}
		} 
	}
}
