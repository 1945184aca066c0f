/*
 * Shows or hides InsuranceDetailsActivity's bottom bar according to the scroll direction reported
 * through ScrollListener.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;

import com.talrolix.misp.csp.widget.ScrollListener;

class ScrollVisibilityListener implements ScrollListener {
    final InsuranceDetailsActivity detailsActivity;

    ScrollVisibilityListener(InsuranceDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }

    @Override
    public void onScrolled(int x, int y, int oldX, int oldY) {
        // A rising y shows the bar and a falling y hides it as INVISIBLE, so its space is kept.
        // Equal positions change nothing, and isShown prevents repeated visibility calls.
        if (y > oldY) {
            if (!detailsActivity.bottomLayout.isShown()) {
                detailsActivity.bottomLayout.setVisibility(View.VISIBLE);
            }
        }
        if (y < oldY) {
            if (detailsActivity.bottomLayout.isShown()) {
                detailsActivity.bottomLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
