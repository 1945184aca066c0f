/*
 * Shows the user's bank accounts for the account-change flow. onCreate builds the views, then
 * sends an encrypted request carrying the policy codes received from the previous screen.
 * onServerMessage receives the reply, stores the detail record and real name, and rebuilds the
 * list. onclickAddBank passes the name, telephone, policy codes and detail record on to
 * AddBankActivity; the name and detail record stay null until a reply has arrived.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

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
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ps.vo.AccountInfo;
import com.talrolix.misp.csp.ps.vo.PsDataDetailVO;
import com.talrolix.misp.csp.ps.vo.PsDataResponseVO;
import com.talrolix.misp.csp.ui.adapter.AccountInfoAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;
import com.talrolix.misp.pub.web.request.MapRequestVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表页面
 */
public class BankListActivity extends AbsActivity {
	private RelativeLayout headerView;
	private RelativeLayout hintLayer;
	private LinearLayout listContainer;
	AccountInfoAdapter accountAdapter;
	private List<AccountInfo> accounts;
	private String appRealName;
	TextView appRealNameView;
	/** 联系电话，由上一页面传入 */
	String telephone;
	/**
	 * Overwritten by every PsDataResponseVO reply, including those with a non-"200" code, then
	 * forwarded to AddBankActivity.
	 */
	PsDataDetailVO detailVO;
	ArrayList<String> policyCodes;

	/**
	 * 初始化view
	 */
	private void initViews() {
		final CommonTitleBar commonTitleBar = (CommonTitleBar) findViewById(R.id.coTitleBar);
		commonTitleBar.setTitleName("账号变更");
		commonTitleBar.showBackButton();
		
		
		accountAdapter = new AccountInfoAdapter(this, accounts);
		hintLayer = (RelativeLayout) findViewById(R.id.hintLayer);
		telephone = getIntent().getStringExtra("telephone");
		listContainer = (LinearLayout) findViewById(R.id.listContainer);
		headerView = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.list_header_account, null);
		appRealNameView = (TextView) headerView.findViewById(R.id.realNameView);
		accounts = new ArrayList<AccountInfo>();
		policyCodes = getIntent().getStringArrayListExtra("policyCodeList");

	}

	/**
	 * 显示卡账信息
	 * 
	 * @param accounts
	 */
	private void showAccounts(List<AccountInfo> accounts) {
		// Each call clears the container and re-adds the header first, so later replies replace
		// the rows instead of stacking duplicates.
		accountAdapter.updateAccounts(accounts);
		listContainer.removeAllViews();
		listContainer.addView(headerView);
		for (int i = 0; i < accounts.size(); i++) {
			View view = accountAdapter.getView(i, null, null);
			// Each row's id is set to its index in the list, and every row gets its own click
			// listener.
			view.setId(i);
			view.setOnClickListener(new BankAccountClickListener(this));
			View divider = new View(getApplicationContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 2);
			params.topMargin = 2;
			divider.setBackgroundColor(0xffC1C1C1);
			divider.setLayoutParams(params);
			listContainer.addView(divider);
			listContainer.addView(view);
		}
	}

	/**
	 * 请求卡账信息
	 */
	private void requestAccounts() {
		// The loading dialog stays open until onServerMessage dismisses it.
		LoadingDialog
				.showCustomLayout(this, "正在请求账户信息,请稍后...");
		MapRequestVO requestVO = new MapRequestVO();
		requestVO.put("serviceId", "200");
		requestVO.put("policyCodeList", policyCodes);
		// The reply is delivered through requestHandler to onServerMessage.
		NetApi.sendEncryptedRequest(this.getApplicationContext(),
				requestHandler, "0116",
				requestVO);

	}

	/**
	 * 关闭友情提示
	 * 
	 * @param view
	 */
	public void clickMiss(View view) {
		hintLayer.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bank_list_activity);
		initViews();
		requestAccounts();
	}

	@Override
	public void onServerMessage(Message msg) {
		// Dismissed before any checks, so the dialog closes whatever the reply holds, including a
		// null or unexpected object.
		LoadingDialog.dismiss();
		if (msg.obj != null && msg.obj instanceof PsDataResponseVO) {
			PsDataResponseVO vo = (PsDataResponseVO) msg.obj;
			detailVO = vo.getDetailVO();
			// Only code "200" updates the name and list; any other code shows the server's
			// message. An empty or null account list also leaves the rows already on screen
			// unchanged.
			if ("200".equals(vo.getCode())) {
				accounts = (ArrayList<AccountInfo>) vo.getAccountInfoList();
				appRealName = vo.getAppRealName();
				appRealNameView.setText(appRealName);
				if (accounts != null && accounts.size() > 0) {
					showAccounts(accounts);
				}
			} else {
				ToastUtil.showLong(this, vo.getShowMessage());
			}
		}
	}

	/**
	 * 添加银行卡
	 * 
	 * @param view
	 */
	public void onclickAddBank(View view) {
		Intent i = new Intent(BankListActivity.this, AddBankActivity.class);
		i.putExtra("appRealName", appRealName);
		i.putExtra("telephone", telephone);
		i.putStringArrayListExtra("policyCodeList", policyCodes);
		i.putExtra("detailVO", detailVO);
		startActivity(i);
	}
}
