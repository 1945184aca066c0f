/*
 * Caches the policy-code and send-time views of one policy notice row.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class PolicyNoticeViewHolder {
	final PolicyNoticeAdapter adapter;
	PolicyNoticeViewHolder (PolicyNoticeAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView policyCodeText;
	TextView sendTimeText;
}
