/*
 * Handles the dialog's direct-share button by showing a loading dialog and sending the same
 * product share request that ShareClickListener sends for logged-in users, with the reply going to
 * the details activity's requestHandler.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.view.View;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class DirectShareClickListener implements View.OnClickListener {
    
    final ShareClickListener shareListener;
    
    DirectShareClickListener(ShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.showCustomLayout(shareListener.activity, "正在获取分享信息,请稍候...");
        MapRequestVO v2 = new MapRequestVO();
        v2.put("productId", shareListener.activity.productId);
        // The user id is attached only when a session exists; otherwise the request carries just
        // productId.
        if (UserSettings.isLoggedIn(shareListener.activity)) {
            v2.setUserId(UserSettings.getUserId(shareListener.activity));
        }
        NetApi.sendRequest(shareListener.activity, shareListener.activity.requestHandler, "0047", v2);
    }

}
