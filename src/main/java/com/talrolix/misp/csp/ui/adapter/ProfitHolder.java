/*
 * Caches the rate, profit, date, type and rate-label views of one profit row for ProfitAdapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class ProfitHolder {
    final ProfitAdapter adapter;

    ProfitHolder(ProfitAdapter adapter) {
        this.adapter = adapter;
    }
    TextView rateText;

    TextView profitText;

    TextView dateText;
    
    TextView typeText;

    TextView rateLabel;
}
