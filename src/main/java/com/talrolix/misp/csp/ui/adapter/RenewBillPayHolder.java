/*
 * Maps policy list row views to renewal payment fields for RenewBillPayAdapter's recycled rows.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class RenewBillPayHolder {
	final RenewBillPayAdapter adapter;

	TextView codeText;
	TextView statusText;
	TextView riskText;
	TextView effectiveDateText;
	TextView endDateText;

	RenewBillPayHolder(RenewBillPayAdapter adapter) {
		this.adapter = adapter;
	}
}
