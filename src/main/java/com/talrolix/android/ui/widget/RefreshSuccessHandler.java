/*
 * Gives the header its success look when finishRefreshing posts a message: it hides the progress
 * bar and shows the view's success text.
 */
package com.talrolix.android.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RefreshSuccessHandler extends Handler {
    final PagingRefreshListView refreshView;

    RefreshSuccessHandler(PagingRefreshListView pagingRefreshListView) {
        this.refreshView = pagingRefreshListView;
    }

    @Override
    public void handleMessage(Message msg) {
        this.refreshView.progressBar.setVisibility(View.INVISIBLE);
        this.refreshView.refreshText.setText(this.refreshView.refreshingSuccess);
    }
}
