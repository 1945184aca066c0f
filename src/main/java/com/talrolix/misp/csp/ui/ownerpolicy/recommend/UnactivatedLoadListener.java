/*
 * Asks SendRecordActivity to load more "unActivated" records when the paging list requests more.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import com.talrolix.android.ui.widget.PagingListView;

class UnactivatedLoadListener implements PagingListView.OnLoadListener {

    final SendRecordActivity activity;
    UnactivatedLoadListener(SendRecordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLoad() {
        // Both checks must pass: a controller must be registered under "0057" and its
        // isCallLoadMore must return true.
        if (activity.controllers.get("0057") != null
                && activity.controllers.get("0057").isCallLoadMore()) {
            activity.loadMore("unActivated");
        }
    }
}
