/*
 * Lists the renewal history statements of one policy and opens a download for each statement the
 * user ticks. The policy code comes in as an intent extra and is sent in a "0107" request from
 * onCreate. The reply reaches onServerMessage, which binds the returned items to the list. Row
 * taps go through BillItemClickListener, which fills selectedItems, and the next button builds one
 * servlet URL per selected item and opens each in a view intent.
 */
package com.talrolix.misp.csp.ui.selfservice.renew.bill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBillItemVO;
import com.talrolix.misp.csp.renew.vo.RenewBillListResponseVO;
import com.talrolix.misp.csp.renew.vo.RenewRequestVO;
import com.talrolix.misp.csp.ui.adapter.RenewBillAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 续期历史对账单
 */
public class BillsDownloadListActivity extends AbsActivity {
	
	private JPListView listView;
	private RelativeLayout emptyLayout;
	/**
	 * Package-private so BillItemClickListener can redraw the list after toggling a row.
	 */
	RenewBillAdapter adapter;
	private String policyCode;
	/**
	 * BillItemClickListener adds and removes items here; the order of ticks is the order in which
	 * downloads open.
	 */
	List<RenewBillItemVO> selectedItems = new ArrayList<RenewBillItemVO>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		policyCode = getIntent().getStringExtra("policyCode");
		setContentView(R.layout.renewall_bill_list);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.renewal_bill_title);
		titleBar.setTitleName("续期历史对账单");
		titleBar.showBackButton();
		listView = (JPListView) findViewById(R.id.renewal_bill_list);
		listView.setOnItemClickListener(new BillItemClickListener(this));
		emptyLayout = (RelativeLayout) findViewById(R.id.renewal_bill_empty_layout);
		requestBillList();
	}
	
	private void requestBillList() {
		// The loading dialog stays up until onServerMessage dismisses it.
		LoadingDialog.showCustomLayout(this, null);
		RenewRequestVO vo = new RenewRequestVO();
		vo.setPolicyCode(policyCode);
		NetApi.sendEncryptedRequest(this, requestHandler, "0107", vo);
	}
	
	@Override
	public void onServerMessage(Message msg) {
		LoadingDialog.dismiss();
		// A null reply object only closes the dialog and leaves the list as it was.
		if (msg.obj != null) {
			RenewBillListResponseVO vo = (RenewBillListResponseVO) msg.obj;
			if ("200".equals(vo.getCode())) {
				// A new adapter is made only when items came back; otherwise the current adapter,
				// null on the first load, is set again.
				if (vo.getRenewBillItem() != null && vo.getRenewBillItem().size() > 0) {
					adapter = new RenewBillAdapter(this, vo.getRenewBillItem());
				}
				// view update
				listView.setAdapter(adapter);
			}
			else {
				ToastUtil.showLong(this, vo.getMessage());
			}
		}
	}
	
	// ui listeners
	public void clickNext(View view) {
		// 下载对账单
		for(RenewBillItemVO vo : selectedItems) {
			Logger.info("---------", vo.getStandPrem() + "----" + vo.getPolicyPeriod() + "----" + vo.getDutDate() );
			// Each URL carries the policy code, the item's period and the stored user id and
			// password, and each selected item starts its own view activity.
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(NetApi.buildUrl(this, "/mcp/servlet/renewBillServlet?")
					+ "policyCode=" + policyCode + "&policyPeriod=" + vo.getPolicyPeriod()
					+ "&userId=" + UserSettings.getUserId(this) + "&userToken=" + UserSettings.getPassword(this)));
			startActivity(intent);
		}
	}
	
	public void clickMiss(View view) {
		// Hides the empty-state layout; this class never makes it visible again.
		emptyLayout.setVisibility(View.GONE);
	}
}
