/*
 * Watches page loads in PayForActivity's web view. It closes the progress dialog when a page
 * finishes and catches links that start with ulic:openPolicyDetail- to open the policy detail
 * screen natively.
 */
package com.talrolix.misp.csp.ui.insure;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrolix.misp.csp.util.ProgressDialogHelper;

class PayForWebViewClient extends WebViewClient {
    final PayForActivity payForActivity;

    PayForWebViewClient(PayForActivity payForActivity) {
        this.payForActivity = payForActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressDialogHelper.dismissProgress();
        //dismiss progress
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean completed = true;
        Log.d(payForActivity.tag, url + "+++++++++++++++++++++++++++++++");
        // For ulic:openPolicyDetail-456, splitting on - puts 456 in strs[1], and returning true
        // stops the web view from loading the link. Other URLs get the default result, which lets
        // the web view load them.
        if (url.startsWith("ulic:openPolicyDetail-")) {
            String[] strs = url.split("-");
            Log.d(payForActivity.tag, url + "=============================");
            payForActivity.openPolicyDetail(strs[1]);
        } else {
            completed = super.shouldOverrideUrlLoading(view, url);
        }
        return completed;
    }
}
