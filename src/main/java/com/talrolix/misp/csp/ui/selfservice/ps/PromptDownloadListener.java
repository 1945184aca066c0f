package com.talrolix.misp.csp.ui.selfservice.ps;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A file linked from the prompt page is handed to the system's viewer for its URL.
 */
class PromptDownloadListener implements DownloadListener {
	final PromptActivity activity;

	PromptDownloadListener(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}
}
