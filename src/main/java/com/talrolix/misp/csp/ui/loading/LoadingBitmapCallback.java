/*
 * Completes a splash-image download started by LoadingActivity. It clears fetchingImage and saves
 * the picture id only when a bitmap arrived. After a failed download, the stored id stays
 * different from the server's, so the next launch tries again. If navigation already happened
 * without finishing, this callback finishes the activity.
 */
package com.talrolix.misp.csp.ui.loading;

import android.graphics.Bitmap;
import android.util.Log;

import com.talrolix.android.net.bitmap.BitmapCallback;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.utils.PrefsUtils;

class LoadingBitmapCallback implements BitmapCallback {

	private final long		picId;
	final LoadingActivity	activity;

	LoadingBitmapCallback(LoadingActivity activity, long picId) {
		super();
		this.activity = activity;
		this.picId = picId;
	}

	@Override
	public void onBitmapReady(Bitmap receivedBitmap) {
		activity.fetchingImage = false;
		if (receivedBitmap != null)
			PrefsUtils.putStringPrefIn(activity, UserSettings.prefsName, activity.imageIdKey, picId + "");
		else
			Log.e(LoadingActivity.class.getSimpleName(), "loading bitmap null");

		// navigateNext left the activity open while fetching, so this closes it.
		if (activity.navigated)
			activity.finish();

	}

}
