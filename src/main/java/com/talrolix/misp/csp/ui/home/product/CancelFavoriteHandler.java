/*
 * Handles the server reply to a cancel-favorite request for NewProductDetailsActivity. On code
 * "200" it toasts success, restores the collect button's unselected background and clears the
 * activity's collected flag; any other code toasts the server's message.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.content.Context;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.pub.web.response.MapResponseVO;

class CancelFavoriteHandler extends ServerMessageHandler {
    
    final NewProductDetailsActivity activity;
    
    CancelFavoriteHandler(NewProductDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onServerMessage(Message msg) {
        // Dismissed before the type check, so the dialog closes even when the reply is null or of
        // another type.
        LoadingDialog.dismiss();
        if (msg.obj != null && msg.obj instanceof MapResponseVO) {
            MapResponseVO res = (MapResponseVO) msg.obj;
            if ("200".equals(res.getCode())) {
                ToastUtil.showLong(activity, "取消收藏成功");
                activity.collectButton.setBackgroundResource(R.drawable.collect_button_selector);
                activity.collected = false;
            } else {
                ToastUtil.showLong(activity, res.getShowMessage());
            }
        }
    }

}
