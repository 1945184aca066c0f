/*
 * Holds the period, value, icon and check views of one AccountInfoAdapter row, together with a
 * reference to that adapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CheckImageHolder {
    final AccountInfoAdapter adapter;

    CheckImageHolder(AccountInfoAdapter accountInfoAdapter) {
         this.adapter = accountInfoAdapter;
    }
    TextView periodText;
    TextView  valueText;
    ImageView iconImage;
    ImageView checkImage;
}
