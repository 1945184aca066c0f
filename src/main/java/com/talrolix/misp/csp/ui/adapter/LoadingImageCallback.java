/*
 * Receives the bitmap for one picture id, stores it in the adapter's cache, and redraws the list
 * so rows with that id show it.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.graphics.Bitmap;

import com.talrolix.android.net.bitmap.BitmapCallback;

class LoadingImageCallback implements BitmapCallback {
	final LoadingHistoryAdapter adapter;

	private final long picId;

	LoadingImageCallback(LoadingHistoryAdapter adapter, long picId) {
		this.adapter = adapter;
		this.picId = picId;
	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		adapter.imageCache.put(picId, bitmap);
		adapter.notifyDataSetChanged();
	}
}
