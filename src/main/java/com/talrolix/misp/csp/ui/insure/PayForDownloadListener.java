package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file linked from the payment page is handed to the system's viewer for its URL.
 */
class PayForDownloadListener implements DownloadListener {
    final PayForActivity payForActivity;

    PayForDownloadListener(PayForActivity payForActivity) {
        this.payForActivity = payForActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        payForActivity.startActivity(intent);
    }
}
