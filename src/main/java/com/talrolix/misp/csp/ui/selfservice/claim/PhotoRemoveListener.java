/*
 * Removes one attached photo when its "X" button is tapped. The holder layout leaves
 * photoContainer, the bitmap leaves bitmapMap under the ImageView's hashCode key, and the path
 * leaves savedPaths. Both the six-photo count and the next upload batch therefore shrink by one.
 */
package com.talrolix.misp.csp.ui.selfservice.claim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrolix.android.util2.Logger;

class PhotoRemoveListener implements View.OnClickListener {
    final CustomerDataUploadActivity activity;
    private final FrameLayout layout;
    private final ImageView photoView;
    private final String photoPath;
    PhotoRemoveListener(CustomerDataUploadActivity activity, FrameLayout layout, ImageView photoView, String photoPath){
        this.activity = activity;
        this.layout = layout;
        this.photoView = photoView;
        this.photoPath = photoPath;
    }

    @Override
    public void onClick(View v) {
        activity.photoContainer.removeView(layout);
        Logger.debug(getClass(), " bitmapMap size() is " + activity.bitmapMap.size() + "   list size() is " + activity.savedPaths.size());
        activity.bitmapMap.remove(Integer.valueOf(photoView.hashCode()));
        // List.remove(Object) matches by equals and removes only the first equal path.
        activity.savedPaths.remove(photoPath);
        Logger.debug(getClass(), " bitmapMap size() is " + activity.bitmapMap.size() + "   list size() is " + activity.savedPaths.size());

    }
}
