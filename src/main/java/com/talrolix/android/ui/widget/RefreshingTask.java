/*
 * Scrolls the header from its pulled position down to a top margin of 0 and then starts the
 * refresh. The status becomes refreshing (2) first, which makes onTouch consume touches. Margins
 * step by 8 every 12 ms and are applied on the UI thread. The listener's onRefresh runs on the
 * worker thread once 0 is reached.
 */
package com.talrolix.android.ui.widget;

import android.os.AsyncTask;

class RefreshingTask extends AsyncTask<Void, Integer, Void> {
    final PagingRefreshListView refreshView;

    RefreshingTask(PagingRefreshListView pagingRefreshListView) {
        this.refreshView = pagingRefreshListView;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this.refreshView.currentStatus = 2;
        int topMargin = this.refreshView.headerLayoutParams.topMargin;
        while (true) {
            topMargin += PagingRefreshListView.SCROLL_SPEED;
            // Example: margin 30 yields 22, 14 and 6, then -2, which publishes 0 instead.
            if (topMargin <= 0) {
                publishProgress(new Integer[]{Integer.valueOf(0)});
                if (this.refreshView.onRefreshLoadListener != null) {
                    this.refreshView.onRefreshLoadListener.onRefresh();
                }
                return null;
            }
            publishProgress(new Integer[]{Integer.valueOf(topMargin)});
            this.refreshView.sleep(12);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... topMargin) {
        this.refreshView.updateHeaderView();
        this.refreshView.headerLayoutParams.topMargin = topMargin[0].intValue();
        this.refreshView.headView.setLayoutParams(this.refreshView.headerLayoutParams);
    }
}
