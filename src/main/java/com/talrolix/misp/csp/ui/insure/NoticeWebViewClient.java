/*
 * Closes the shared progress dialog when a page in InsuranceNoticeActivity's web view finishes
 * loading, and logs under that activity's tag.
 */
package com.talrolix.misp.csp.ui.insure;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talrolix.misp.csp.util.ProgressDialogHelper;

class NoticeWebViewClient extends WebViewClient {
    final InsuranceNoticeActivity noticeActivity;

    NoticeWebViewClient(InsuranceNoticeActivity noticeActivity) {
        this.noticeActivity = noticeActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.i(InsuranceNoticeActivity.TAG, "finished");
        ProgressDialogHelper.dismissProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

}
