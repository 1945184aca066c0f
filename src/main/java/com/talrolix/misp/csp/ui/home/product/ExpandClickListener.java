/*
 * Toggles the promotion header description between three lines and up to 100 lines and swaps the
 * arrow icon. expanded starts false, so the first click expands, and the flag is flipped only
 * after the views change.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.view.View;

import com.talrolix.misp.csp.R;

class ExpandClickListener implements View.OnClickListener {

    final PromotionListActivity activity;
    
    ExpandClickListener(PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.expanded) {
            activity.headerDescription.setMaxLines(3);
            activity.expandButton.setImageResource(R.drawable.arrow_down);
        } else {
            activity.headerDescription.setMaxLines(100);
            activity.expandButton.setImageResource(R.drawable.arrow_up);
        }
        activity.expanded = !activity.expanded;
    }

}
