/*
 * Sends the order-cancel request for InsuranceActivity after the user confirms in the dialog from
 * CancelOrderListener. It reaches the activity through that parent listener.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class CancelOrderRequestListener implements View.OnClickListener {
    final CancelOrderListener parentListener;

    CancelOrderRequestListener(CancelOrderListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v) {
        // Only the progress dialog is opened here; the server reply goes to the activity's
        // requestHandler, not to this listener.
        ProgressDialogHelper.showProgress(parentListener.insuranceActivity, "正在撤销请稍候");
        MapRequestVO param = new MapRequestVO();
        // The user id and password come from stored user settings, and the order comes from the
        // activity's orderId field.
        param.put("userId", UserSettings.getUserId(parentListener.insuranceActivity));
        param.put("password", UserSettings.getPassword(parentListener.insuranceActivity));
        param.put("orderId", parentListener.insuranceActivity.orderId);
        NetApi.sendRequest(parentListener.insuranceActivity, parentListener.insuranceActivity.requestHandler, "0032", param);
    }
}
