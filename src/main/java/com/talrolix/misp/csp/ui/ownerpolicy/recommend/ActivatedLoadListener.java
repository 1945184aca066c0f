/*
 * Asks SendRecordActivity to load more "activated" records when the paging list requests more and
 * the controller registered under "0058" allows it.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import android.util.Log;

import com.talrolix.android.ui.widget.PagingListView;

class ActivatedLoadListener implements PagingListView.OnLoadListener {

    final SendRecordActivity activity;
    ActivatedLoadListener(SendRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoad() {
        // Both conditions must hold. A missing controller or a false isCallLoadMore makes the load
        // request a no-op.
        if (activity.controllers.get("0058") != null
                && activity.controllers.get("0058").isCallLoadMore()) {
            Log.e(SendRecordActivity.TAG, "onload");

            activity.loadMore("activated");
        }
    }

}
