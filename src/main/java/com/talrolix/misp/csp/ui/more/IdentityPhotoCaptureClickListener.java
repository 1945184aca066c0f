/*
 * Starts a camera capture for one identity image slot. It first deletes the file at photoPath. It
 * then stores the slot's image type in the activity's shared currentImageType and asks the camera
 * to write its output to imageUri.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.view.View;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.util.FileUtils;

class IdentityPhotoCaptureClickListener implements View.OnClickListener {
    final IdentityAuthenticationActivity activity;
    private final int imageIndex;

    IdentityPhotoCaptureClickListener(IdentityAuthenticationActivity identityAuthenticationActivity, int i) {
        super();
        this.activity = identityAuthenticationActivity;
        this.imageIndex = i;
    }

    public void onClick(View v) {
        FileUtils.deleteFiles(new String[] { IdentityAuthenticationActivity.photoPath });
        // Shared state on the activity, so whatever handles the capture result can tell which
        // image type the photo belongs to.
        activity.currentImageType = activity.imageList.get(imageIndex).getImageType();
        Logger.info(IdentityAuthenticationActivity.TAG, (new StringBuilder(String.valueOf(activity.currentImageType))).append("type,,,,,,,,,,,,,,,,,,").toString());
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The "output" extra tells the camera app to write the full-size image to imageUri instead
        // of returning a thumbnail.
        intent.putExtra("output", activity.imageUri);
        // The result comes back to the activity's onActivityResult with request code 400.
        activity.startActivityForResult(intent, 400);
    }
}
