/*
 * Shows the user's statement list. onCreate sends a "0105" request with no fields set.
 * onServerMessage either binds the returned rows to the list or, when none come back, shows the
 * empty view in its place. Row taps go to BillPayItemClickListener, which opens the detail screen.
 */
package com.talrolix.misp.csp.ui.selfservice.renew.bill;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.ui.AbsActivity;
import com.talrolix.android.ui.widget.JPListView;
import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.renew.vo.RenewBillPayListResponseVO;
import com.talrolix.misp.csp.renew.vo.RenewRequestVO;
import com.talrolix.misp.csp.ui.adapter.RenewBillPayAdapter;
import com.talrolix.misp.csp.widget.CommonTitleBar;

/**
 * 对帐单 list
 */
public class RenewBillPayListActivity extends AbsActivity {
	
	private JPListView listView;
	private TextView emptyView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.renew_bill_pay_list);
		CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.renewal_bill_pay_title);
		titleBar.setTitleName("对账单列表");
		titleBar.showBackButton();
		listView = (JPListView) findViewById(R.id.renewal_bill_pay_list);
		listView.setOnItemClickListener(new BillPayItemClickListener(this));
		emptyView = (TextView) findViewById(R.id.renewal_bill_pay_empty);
		requestBillPayList();
	}
	
	private void requestBillPayList() {
		LoadingDialog.showCustomLayout(this, null);
		RenewRequestVO vo = new RenewRequestVO();
		NetApi.sendEncryptedRequest(this, requestHandler, "0105", vo);
	}
	
	@Override
	public void onServerMessage(Message msg) {
		// Dismissed first so the dialog closes on every reply, including a null one.
		LoadingDialog.dismiss();
		if (msg.obj != null) {
			RenewBillPayListResponseVO vo = (RenewBillPayListResponseVO) msg.obj;
			if ("200".equals(vo.getCode())) {
				// Exactly one of the list and the empty view is left visible after a successful
				// reply, whether or not rows came back.
				if (vo.getRenewBillPayList() != null && vo.getRenewBillPayList().size() > 0) {
					// view update
					listView.setAdapter(new RenewBillPayAdapter(this, vo.getRenewBillPayList()));
					emptyView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				else {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			}
			else {
				// On an error code the message is shown and both views keep their current
				// visibility.
				ToastUtil.showLong(this, vo.getMessage());
			}
		}
	}
	

}
