/*
 * Caches the seven TextViews of one fund row, including the price labels and the separator that
 * FundAdapter resets on each bind.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class FundHolder {
    final FundAdapter adapter;

    FundHolder(FundAdapter fundAdapter) {
        this.adapter = fundAdapter;
    }
    TextView   unitsText;
    TextView   fundNameText;
    TextView   hiddenText;
    TextView   buyPriceLabel;
    TextView   buyPriceText;
    TextView   sellPriceLabel;
    TextView   sellPriceText;
}
