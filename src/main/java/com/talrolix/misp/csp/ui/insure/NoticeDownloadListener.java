package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file linked from the notice page is handed to the system's viewer for its URL.
 */
class NoticeDownloadListener implements DownloadListener {
    final InsuranceNoticeActivity noticeActivity;

    NoticeDownloadListener(InsuranceNoticeActivity noticeActivity) {
        this.noticeActivity = noticeActivity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        noticeActivity.startActivity(intent);
    }
}
