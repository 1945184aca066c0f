/*
 * Shows wealth-management policies under two tabs, unit-linked and universal, each with its own
 * paging list and adapter but one shared empty view. onCreate wires the tabs and lists and sends
 * one request while the unit-link list is showing; the omni list is requested only on the first
 * visit to its tab, tracked by a Boolean tag on omniTab. Replies handled in onServerMessage
 * dismiss the loading dialog, pick the list by response type, refresh its adapter and toggle the
 * empty view. A MapResponseVO reply shows a failure toast and re-arms the omni request.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.FlowLine;
import com.talrolix.android.ui.widget.PagingListView;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.finance.vo.FinanceOmniPolicyItemVO;
import com.talrolix.misp.csp.finance.vo.FinanceOmniPolicyListResponseVO;
import com.talrolix.misp.csp.finance.vo.FinanceRequestVO;
import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkPolicyItemVO;
import com.talrolix.misp.csp.finance.vo.FinanceUnitLinkPolicyListResponseVO;
import com.talrolix.misp.csp.ui.adapter.FinanceOmniPolicyAdapter;
import com.talrolix.misp.csp.ui.adapter.FinanceUnitLinkAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.response.MapResponseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财险
 */
public class WealthManagerActivity extends AbsActivity {
	private static String TAG = WealthManagerActivity.class.getSimpleName();
	/* 标题栏 */
	private CommonTitleBar titleBar;

	/** 投连险 */
	private TextView unitLinkTab;
	/** 万能险 */
	private TextView omniTab;
	/** tab底部线 */
	private FlowLine tabFlowLine;

	/** 列表提示 */
	private TextView emptyView;

	/** 列表view,适用于万能险 */
	private PagingListView uninsuredList;
	/** 列表view,适用于投连险 */
	private PagingListView insuredList;

	/**
	 * Built in onCreate around the initial empty list; successful omni replies refill it through
	 * updateItems.
	 */
	private FinanceOmniPolicyAdapter omniAdapter;

	/**
	 * Replaced wholesale by each successful omni reply, so clickUninsured always checks the latest
	 * received list.
	 */
	private List<FinanceOmniPolicyItemVO> omniPolicies = new ArrayList<FinanceOmniPolicyItemVO>();
	/** 投连险 */
	private List<FinanceUnitLinkPolicyItemVO> unitLinkPolicies = new ArrayList<FinanceUnitLinkPolicyItemVO>();
	/** 投连险adapter */
	private FinanceUnitLinkAdapter unitLinkAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ownerpolicy_wealthmanager);

		titleBar = (CommonTitleBar) this.findViewById(R.id.title_bar);
		titleBar.setTitleName("财富管理");

		titleBar.applyDefaultStyle();
		unitLinkTab = (TextView) this.findViewById(R.id.ownerpolicy_wealth_insured_btn);
		omniTab = (TextView) this.findViewById(R.id.ownerpolicy_wealth_uninsured_btn);

		unitLinkTab.setText("投连险");
		unitLinkTab.setTag(true);

		// True means the omni list has not been requested yet or its last request failed;
		// clickUninsured reads this and clears it.
		omniTab.setTag(true);
		omniTab.setText("万能险");
		tabFlowLine = (FlowLine) this.findViewById(R.id.base_tabFlowLine);
		tabFlowLine.setCount(2);
		tabFlowLine.setLineColor(-7944897, -7944897);
		tabFlowLine.isDrawUnSelection(false);

		// Both tabs share this view, so a reply sets it whichever tab is currently showing.
		emptyView = (TextView) this.findViewById(R.id.common_empty_view);
		emptyView.setText("未查询到相应数据");

		uninsuredList = (PagingListView) findViewById(R.id.ownerpolicy_uninsured_list);
		insuredList = (PagingListView) findViewById(R.id.ownerpolicy_wealth_insured_list);

		uninsuredList.setOnItemClickListener(new OmniPolicyItemClickListener(this));
		insuredList.setOnItemClickListener(new UnitLinkPolicyItemClickListener(this));

		LoadingDialog.showCustomLayout(this, null);
		// No tag guards this request, so clickHaveInsured never re-sends it and only checks the
		// cached unitLinkPolicies.
		requestPolicyList("0121");

		omniAdapter = new FinanceOmniPolicyAdapter(WealthManagerActivity.this, omniPolicies);
		unitLinkAdapter = new FinanceUnitLinkAdapter(WealthManagerActivity.this, unitLinkPolicies);
		uninsuredList.setAdapter(omniAdapter);
		insuredList.setAdapter(unitLinkAdapter);
		insuredList.setVisibility(View.VISIBLE);
	}

	/**
	 * Nothing is set on the request object, so the two callers differ only by transaction code;
	 * the reply is posted to requestHandler.
	 */
	void requestPolicyList(String txCode) {
		FinanceRequestVO requestVO = new FinanceRequestVO();
		NetApi.sendEncryptedRequest(this, this.requestHandler, txCode, requestVO);
	}

	/**
	 * Decides the empty view from whatever unitLinkPolicies holds now; before its reply arrives
	 * the list is empty, so the empty view shows.
	 */
	public void clickHaveInsured(View view) {
		tabFlowLine.setSelection(0);
		uninsuredList.setVisibility(View.GONE);
		insuredList.setVisibility(View.VISIBLE);

		if (unitLinkPolicies != null && unitLinkPolicies.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The first visit, and the first after a failed request, sends the request and leaves the
	 * empty view to onServerMessage. Other visits only re-check the cached list.
	 */
	public void clickUninsured(View view) {
		uninsuredList.setVisibility(View.VISIBLE);
		insuredList.setVisibility(View.GONE);
		tabFlowLine.setSelection(1);

		// 判断是否有请求过数据
		if ((Boolean) omniTab.getTag()) {
			LoadingDialog.showCustomLayout(this, null);
			requestPolicyList("0119");

			omniTab.setTag(false);
		} else {
			if (omniPolicies != null && omniPolicies.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onServerMessage(Message message) {
		// Dismissed first for every message, including ones that match no branch below.
		LoadingDialog.dismiss();
		// 处理万能险数据
		if (message.obj != null && message.obj instanceof FinanceOmniPolicyListResponseVO) {
			FinanceOmniPolicyListResponseVO vo = (FinanceOmniPolicyListResponseVO) message.obj;
			// Any other code shows the server's message and keeps the previous list; the tag stays
			// false, so revisiting the tab does not retry.
			if ("200".equals(vo.getCode())) {
				omniPolicies = vo.getFinanceOmniPolicyItemList();
				// A null or empty list shows the empty view without calling updateItems, so the
				// adapter keeps any earlier rows.
				if (omniPolicies != null && omniPolicies.size() > 0) {
					omniAdapter.updateItems(omniPolicies);

					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				ToastUtil.showLong(this, vo.getShowMessage());
			}
		} else if (message.obj != null && message.obj instanceof FinanceUnitLinkPolicyListResponseVO) {
			FinanceUnitLinkPolicyListResponseVO vo = (FinanceUnitLinkPolicyListResponseVO) message.obj;
			if ("200".equals(vo.getCode())) {
				// Same handling as the omni branch, applied to the unit-link list and adapter.
				unitLinkPolicies = vo.getUnitLinkPolicyItemList();
				if (unitLinkPolicies != null && unitLinkPolicies.size() > 0) {
					unitLinkAdapter.updateItems(unitLinkPolicies);

					emptyView.setVisibility(View.GONE);
				} else {
					emptyView.setVisibility(View.VISIBLE);
				}
			} else {
				ToastUtil.showLong(this, vo.getShowMessage());
			}
		} else {
			// This re-arms the omni request whichever request failed; a null obj or any other type
			// only gets the dismissed dialog.
			if (message.obj != null && message.obj instanceof MapResponseVO) {
				// 允许再次请求万能险数据
				omniTab.setTag(true);
				ToastUtil.showLong(this, "查询失败,请稍后重试");
			}
		}
	}
}
