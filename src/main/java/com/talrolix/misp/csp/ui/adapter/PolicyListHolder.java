/*
 * Holds the six TextViews of one policy row so PolicyListAdapter can restyle and refill a recycled
 * view.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class PolicyListHolder {

	final PolicyListAdapter adapter;

	TextView stateText;
	TextView productText;
	TextView codeText;
	TextView endDateText;
	TextView applyDateText;
	TextView giftText;

	PolicyListHolder(PolicyListAdapter adapter) {
		this.adapter = adapter;
	}
}
