/*
 * Keeps the five text views of one inflated policy profit row, looked up once and reused whenever
 * that row is recycled.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class PolicyProfitHolder {
	TextView codeView;
	TextView rateView;
	TextView yesterdayProfitView;
	TextView totalAmountView;
	TextView totalProfitView;
	final PolicyProfitAdapter adapter;

	PolicyProfitHolder(PolicyProfitAdapter adapter) {
		this.adapter = adapter;
	}
}
