/*
 * Holds the four text views of one policy row for FinanceOmniPolicyAdapter; hiddenView is the view
 * that adapter hides on every bind.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class OmniPolicyViewHolder {
	final FinanceOmniPolicyAdapter adapter;
	TextView policyCodeView;
	TextView hiddenView;
	TextView accountValueView;
	TextView distriDateView;
	OmniPolicyViewHolder(FinanceOmniPolicyAdapter adapter){
		this.adapter = adapter;
	}
	
	
	
}
