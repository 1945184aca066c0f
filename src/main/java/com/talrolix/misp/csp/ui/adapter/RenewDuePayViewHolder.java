/*
 * Holds the five text views of one due-payment row, created and stored as the row's tag by
 * RenewDuePayAdapter.getView.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class RenewDuePayViewHolder {
	TextView policyCodeView;
	TextView feeStatusView;
	TextView riskNameView;
	TextView dueDateView;
	TextView premiumView;
	final RenewDuePayAdapter adapter;
	RenewDuePayViewHolder(RenewDuePayAdapter adapter){
		this.adapter = adapter;
	}
	
}
