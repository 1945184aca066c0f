/*
 * Holds the five text views of one unit-link policy row, filled in and stored as the row's tag by
 * FinanceUnitLinkAdapter.getView.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class FinanceUnitLinkViewHolder {
	final FinanceUnitLinkAdapter adapter;
	TextView policyCodeView;
	TextView riskNameView;
	TextView accountValueView;
	TextView applyDateView;
	TextView labelView;
	FinanceUnitLinkViewHolder(FinanceUnitLinkAdapter adapter){
		this.adapter = adapter;
	}
}
