/*
 * Shows or hides two views of InsuranceDetailsActivity together. The caller assigns layout and
 * textView before use; either may stay null, in which case it is skipped.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class DetailsViewToggler {
    final InsuranceDetailsActivity detailsActivity;
    LinearLayout layout;
    TextView textView;

    DetailsViewToggler(InsuranceDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    void show() {
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE removes both views from layout space, unlike INVISIBLE; show puts them back.
     */
    void hide() {
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }
}
