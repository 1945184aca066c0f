/*
 * Opens the bill detail screen for the tapped statement row. It passes the row's policy code and
 * policy period as extras, which the detail screen reads in onCreate to request that statement.
 */
package com.talrolix.misp.csp.ui.selfservice.renew.bill;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.talrolix.misp.csp.renew.vo.RenewBillPayItemVO;

class BillPayItemClickListener implements OnItemClickListener {

	final RenewBillPayListActivity	activity;

	BillPayItemClickListener(RenewBillPayListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		@SuppressWarnings("unchecked")
		RenewBillPayItemVO item = (RenewBillPayItemVO) ((Adapter) parent.getAdapter()).getItem(position);
		// The extra keys "policyCode" and "policyPeriod" must match the names
		// RenewalBillDetailActivity reads.
		Intent intent = new Intent();
		intent.setClass(activity, RenewalBillDetailActivity.class);
		intent.putExtra("policyCode", item.getPolicyCode());
		intent.putExtra("policyPeriod", item.getPolicyPeriod());
		activity.startActivity(intent);
	}
}
