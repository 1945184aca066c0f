/*
 * Starts a photo capture and crop for one attachment slot when its view is clicked. The activity,
 * slot type and file name are fixed when the listener is built. On click, the name is stored in
 * the activity's currentPhotoType and passed to takePhotoAndCrop with a prefix that depends on the
 * type.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.View;

import com.talrolix.misp.csp.R;

class ImagePickClickListener implements View.OnClickListener {

    final ChangeInfoImageInputActivity activity;
    private final String fileName;
    private final int photoType;

    ImagePickClickListener(ChangeInfoImageInputActivity activity,int type,String fileName) {
        this.activity = activity;
        this.photoType =type;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        // Types 0 and 1 build the name with the prefix 22-, and types 2 and 3 use 24-. For
        // example, type 2 with fileName a gives 24-a.png. Any other type does nothing.
        switch(photoType){
            case 0:
                activity.currentPhotoType = fileName;
                // A null fileName clears currentPhotoType and skips the capture.
                if (activity.currentPhotoType != null) {
                    activity.takePhotoAndCrop("changeinfo", "22-" + activity.currentPhotoType + ".png", 900,
                            600, R.drawable.photo_normal);
                }
                break;

            case 1:
                activity.currentPhotoType = fileName;

                if (activity.currentPhotoType != null) {
                    activity.takePhotoAndCrop("changeinfo", "22-" + activity.currentPhotoType + ".png", 900,
                            600, R.drawable.photo_normal);
                }

                break;
            case 2:
                activity.currentPhotoType = fileName;
                if (activity.currentPhotoType != null) {
                    activity.takePhotoAndCrop("changeinfo", "24-" + activity.currentPhotoType + ".png", 900,
                            600, R.drawable.photo_normal);
                }
                break;
            case 3:
                activity.currentPhotoType = fileName;

                if (activity.currentPhotoType != null) {
                    activity.takePhotoAndCrop("changeinfo", "24-" + activity.currentPhotoType + ".png", 900,
                            600, R.drawable.photo_normal);
                }
                break;
        }


    }
}
