/*
 * Sends the cancel request for InsuranceDetermineActivity after the user confirms in
 * DetermineCancelListener's dialog. It uses the same request code 0032 and the same parameters as
 * the InsuranceActivity cancel path.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class DetermineCancelRequestListener implements View.OnClickListener {
    final DetermineCancelListener parentListener;

    DetermineCancelRequestListener(DetermineCancelListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View v) {
        // Only the progress dialog is opened here; the reply is handled by the activity's
        // requestHandler.
        ProgressDialogHelper.showProgress(parentListener.determineActivity, "正在撤销请稍候");
        MapRequestVO param = new MapRequestVO();
        // userId and password are read from stored settings, and orderId from the activity.
        param.put("userId", UserSettings.getUserId(parentListener.determineActivity));
        param.put("password", UserSettings.getPassword(parentListener.determineActivity));
        param.put("orderId", parentListener.determineActivity.orderId);
        NetApi.sendRequest(parentListener.determineActivity, parentListener.determineActivity.requestHandler, "0032", param);
    }
}
