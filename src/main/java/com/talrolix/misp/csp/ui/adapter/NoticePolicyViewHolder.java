/*
 * Caches the product-name and policy-code views of one notice policy row.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class NoticePolicyViewHolder {
	final NoticePolicyAdapter adapter;
	NoticePolicyViewHolder (NoticePolicyAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView productNameText;
	TextView policyCodeText;
}
