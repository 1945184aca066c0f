/*
 * Callback for one asynchronously loaded identity image. It shows the bitmap in its ImageView and
 * records the image's type. It also counts completed loads on the activity so the shared loading
 * dialog closes once every expected picture has reported back.
 */
package com.talrolix.misp.csp.ui.more;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.net.bitmap.BitmapCallback;

class IdentityImageLoadCallback implements BitmapCallback {
    final IdentityAuthenticationActivity activity;
    private final int imageIndex;
    private final ImageView imageView;

    IdentityImageLoadCallback(IdentityAuthenticationActivity identityAuthenticationActivity, int i, ImageView imageview) {
        super();
        this.activity = identityAuthenticationActivity;
        this.imageIndex = i;
        this.imageView = imageview;
    }

    public void onBitmapReady(Bitmap bitmap) {
        // Counted before the null check, so a failed load still advances toward dismissing the
        // dialog.
        activity.loadedCount++;
        if (bitmap != null) {
            activity.currentImageType = activity.imageList.get(imageIndex).getImageType();
            // The type comes from imageList at this callback's index. It is stored in
            // uploadedTypeMap only when bitmapMap exists, but the image is shown either way.
            if (activity.bitmapMap != null)
                activity.uploadedTypeMap.put(activity.currentImageType, "identification");
            imageView.setImageBitmap(bitmap);
            Logger.info(IdentityAuthenticationActivity.TAG, (new StringBuilder("totalSize")).append(activity.pictureCount).append("imageSize").append(activity.loadedCount).toString());
        }
        // With pictureCount 3, the dialog closes on the third callback, whether or not those loads
        // succeeded.
        if (activity.pictureCount <= activity.loadedCount)
            LoadingDialog.dismiss();
    }
}
