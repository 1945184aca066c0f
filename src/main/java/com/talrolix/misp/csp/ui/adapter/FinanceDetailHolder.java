/*
 * Caches the amount, type, date and rate TextViews of one payout detail row for
 * FinanceDetailAdapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class FinanceDetailHolder {
    final FinanceDetailAdapter adapter;

    FinanceDetailHolder(FinanceDetailAdapter financeDetailAdapter) {
        this.adapter = financeDetailAdapter;
    }
    TextView amountText;

    TextView typeText;

    TextView dateText;

    TextView rateText;
}
