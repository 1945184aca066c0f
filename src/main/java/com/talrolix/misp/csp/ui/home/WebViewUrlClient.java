/*
 * WebView client that loads every navigated URL in the same WebView. Returning true marks the URL
 * as handled, so no external browser opens.
 */
package com.talrolix.misp.csp.ui.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient {


    final PromotionWebActivity activity;

    WebViewUrlClient(PromotionWebActivity activity) {
	this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	view.loadUrl(url);
	return true;
    }
}
