/*
 * Finishes an image load for one promotion page. It stores the bitmap in the adapter's shared
 * cache under that promotion's picture id, shows it in the waiting ImageView, and then calls
 * notifyDataSetChanged so the pager refreshes.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.talrolix.android.net.bitmap.BitmapCallback;

class BitmapLoadListener implements BitmapCallback {
	private final int position;

	private final ImageView imageView;

	final PromotionsPagerAdapter adapter;

	BitmapLoadListener(PromotionsPagerAdapter adapter, int position, ImageView imageView) {
		this.adapter = adapter;
		this.position = position;
		this.imageView = imageView;

	}

	@Override
	public void onBitmapReady(Bitmap bitmap) {
		adapter.imageCache.put(adapter.promotions.get(position).getPicId(), bitmap);
		imageView.setImageBitmap(bitmap);
		adapter.notifyDataSetChanged();
	}

}
