/*
 * Callback interface that receives a Bitmap once it is ready.
 */
package com.talrolix.android.net.bitmap;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapReady(Bitmap bmp);
}
