/*
 * Caches the text and icon views of one claim row, so ClaimListAdapter can fill a recycled row
 * without calling findViewById again.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ClaimHolder {
    final ClaimListAdapter adapter;

    ClaimHolder(ClaimListAdapter adapter) {
        this.adapter = adapter;
    }
    TextView claimerNameText;
    TextView caseStatusText;
    TextView conclusionText;
    TextView accidentDateText;
    TextView payedDateText;
    ImageView pendingIcon;
    ImageView problemIcon;
}
