/*
 * Click handler that moves the promotion page's WebView back one history entry. When there is no
 * earlier entry, the click does nothing.
 */
package com.talrolix.misp.csp.ui.home;

import android.view.View;

/**
 * 返回上次访问的页面.
 *
 */
class GoBackClickListener implements View.OnClickListener {

    final PromotionWebActivity activity;

    GoBackClickListener(PromotionWebActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	if (activity.webView.canGoBack()) {
	    activity.webView.goBack();
	}
    }

}
