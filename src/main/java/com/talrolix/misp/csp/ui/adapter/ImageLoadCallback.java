/*
 * Receives a loaded bitmap and stores it in the adapter's imageCache under the item id given at
 * construction. It then calls notifyDataSetChanged so the list redraws and rows can take the
 * cached image.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.graphics.Bitmap;

import com.talrolix.android.net.bitmap.BitmapCallback;

class ImageLoadCallback implements BitmapCallback  {
	final RecommendProductAdapter adapter;
	private final long itemId;
	
	ImageLoadCallback(RecommendProductAdapter adapter, long itemId) {
		this.adapter = adapter;
		this.itemId = itemId;
	}

	@Override
	public void onBitmapReady(final Bitmap bitmap) {
		adapter.imageCache.put(itemId, bitmap);
		
		//通知界面重新绘制
		adapter.notifyDataSetChanged();
	}
}
