/*
 * Click handler that moves the promotion page's WebView forward one history entry. When there is
 * no later entry, the click does nothing.
 */
package com.talrolix.misp.csp.ui.home;

import android.view.View;

/**
 * 向下访问页面.
 *
 */
class GoForwardClickListener implements View.OnClickListener {

    final PromotionWebActivity activity;

    GoForwardClickListener(PromotionWebActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (activity.webView.canGoForward()) {
	    activity.webView.goForward();
	}
    }

}
