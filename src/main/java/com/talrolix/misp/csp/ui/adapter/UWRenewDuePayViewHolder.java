/*
 * Holds the five text views of one row for UWRenewDuePayAdapter, which stores it as the row's tag
 * and keeps the due date view invisible.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class UWRenewDuePayViewHolder {
	TextView policyCodeView;
	TextView feeStatusView;
	TextView riskNameView;
	TextView dueDateView;
	TextView premiumView;
	final UWRenewDuePayAdapter adapter;
	UWRenewDuePayViewHolder(UWRenewDuePayAdapter adapter){
		this.adapter = adapter;
	}
	
}
