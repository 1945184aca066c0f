/*
 * Animates the pull-to-refresh header of PagingRefreshListView back to its hidden position. The
 * worker thread computes a new top margin every 10 ms and publishes it, and the UI-thread
 * callbacks apply each margin. At the end they pin the margin to minus the header height and set
 * the status to finished (3).
 */
package com.talrolix.android.ui.widget;

import android.os.AsyncTask;

class HideHeaderTask extends AsyncTask<Void, Integer, Integer> {
    final PagingRefreshListView refreshView;

    HideHeaderTask(PagingRefreshListView pagingRefreshListView) {
        this.refreshView = pagingRefreshListView;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int topMargin = this.refreshView.headerLayoutParams.topMargin;
        while (true) {
            this.refreshView.sleep(10);
            topMargin += PagingRefreshListView.SCROLL_SPEED;
            // Example with a 100 px header starting at margin 20: each step subtracts 8, so the
            // fifteenth step reaches -100 and ends the loop; an overshoot is clamped to exactly
            // -100.
            if (topMargin <= -this.refreshView.headViewHeight) {
                return Integer.valueOf(-this.refreshView.headViewHeight);
            }
            publishProgress(Integer.valueOf(topMargin));
        }
    }

    @Override
    protected void onProgressUpdate(Integer... topMargin) {
        this.refreshView.headerLayoutParams.topMargin = topMargin[0].intValue();
        this.refreshView.headView.setLayoutParams(this.refreshView.headerLayoutParams);
    }

    @Override
    protected void onPostExecute(Integer topMargin) {
        this.refreshView.headerLayoutParams.topMargin = topMargin.intValue();
        this.refreshView.headView.setLayoutParams(this.refreshView.headerLayoutParams);
        this.refreshView.currentStatus = 3;
    }
}
