/*
 * Caches the period, date, premium and check-image views of one renewal bill row for
 * RenewBillAdapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RenewBillHolder {
    final RenewBillAdapter adapter;

    RenewBillHolder(RenewBillAdapter adapter) {
         this.adapter = adapter;
    }
    TextView periodText;
    TextView  dateText;
    TextView   premiumText;
    ImageView checkImage;
}
