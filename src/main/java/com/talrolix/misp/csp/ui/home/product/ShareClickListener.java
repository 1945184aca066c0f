/*
 * Starts product sharing from the details screen once details have loaded. A logged-out user gets
 * a dialog that offers login through LoginClickListener or direct sharing through
 * DirectShareClickListener. A logged-in user goes straight to the share request with a loading
 * dialog and the user id, and the reply goes to the activity's requestHandler.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.view.View;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.util.DialogHelper;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class ShareClickListener implements View.OnClickListener {
    
    final NewProductDetailsActivity activity;
    
    ShareClickListener(NewProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a details reply nothing is requested and a toast is shown instead.
        if (activity.detailResponse != null) {
            if (!UserSettings.isLoggedIn(activity)) {
                // 登录后分享,好友购买该产品,您将获得相应积分
                DialogHelper.showDualButtonDialog(activity, "登录后分享,好友购买该产品,您将获得相应积分", "先去登录", "直接分享", new LoginClickListener(this), new DirectShareClickListener(this));
            } else {
                LoadingDialog.showCustomLayout(activity, "正在获取分享信息,请稍候...");
                MapRequestVO v = new MapRequestVO();
                v.put("productId", activity.productId);
                if (UserSettings.isLoggedIn(activity)) {
                    v.setUserId(UserSettings.getUserId(activity));
                }
                NetApi.sendRequest(activity, activity.requestHandler, "0047", v);
            }
        } else {
            ToastUtil.showLong(activity, "未能获取推荐信息");
        }
    }
    
}
