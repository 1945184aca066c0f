/*
 * Shows the full bitmap of a tapped thumbnail in a dialog that closes when the user touches
 * outside it. The bitmap is fetched from the activity's bitmapMap using the thumbnail ImageView's
 * hashCode, the same key onPhotoBack stored it under.
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrolix.misp.csp.R;

class PhotoPreviewListener implements View.OnClickListener {
    final CustomerDataUploadActivity activity;
    private final ImageView image;
    PhotoPreviewListener(CustomerDataUploadActivity activity, ImageView image){
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        Dialog detailPicDialog = new Dialog(activity,
            R.style.picDetailDialog);
        ImageView showPicView = new ImageView(activity.getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER draws the bitmap at its own size, centred, without scaling it.
        showPicView.setScaleType(ImageView.ScaleType.CENTER);
        showPicView.setLayoutParams(params);
        showPicView.setImageBitmap(activity.bitmapMap.get(Integer.valueOf(image.hashCode())));
        detailPicDialog.show();
        // Setting the content after show() replaces the dialog window's content with the single
        // image view.
        detailPicDialog.getWindow().setContentView(showPicView);
        detailPicDialog.setCanceledOnTouchOutside(true);
    }
}
