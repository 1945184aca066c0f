/*
 * Closes the prompt screen's loading dialog when the WebView finishes loading a page, logging
 * under PromptActivity.TAG.
 */
package com.talrolix.misp.csp.ui.selfservice.ps;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrolix.android.util2.LoadingDialog;

class PromptWebViewClient extends WebViewClient {
	final PromptActivity activity;

	PromptWebViewClient(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		Log.i(PromptActivity.TAG, "finished");
		LoadingDialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Page start only defers to the default behaviour; the loading dialog is neither shown nor
		// dismissed here.
		super.onPageStarted(view, url, favicon);
	}
}
