package com.talrolix.misp.csp.ui.ownerpolicy.point;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PointRulesWebViewClient extends WebViewClient {

	final PointRulesActivity activity;

	PointRulesWebViewClient(PointRulesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Links of the rules page open in this web view.
		view.loadUrl(url);
		return true;
	}
}
