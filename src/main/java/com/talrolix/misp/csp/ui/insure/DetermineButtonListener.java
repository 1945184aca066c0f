/*
 * Handles the main button on InsuranceDetermineActivity and picks between a repeat purchase and a
 * payment step by the button's current label. Both requests are answered through the activity's
 * requestHandler.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;

import com.talrolix.android.util2.ToastUtil;
import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.pub.web.request.MapRequestVO;

class DetermineButtonListener implements View.OnClickListener {
    final InsuranceDetermineActivity determineActivity;

    DetermineButtonListener(InsuranceDetermineActivity determineActivity) {
        this.determineActivity = determineActivity;
    }

    public void onClick(View v) {

        // The label 再次购买 selects the repurchase path, request 0052 keyed by product. Any other
        // label goes to the confirmation check below.
        if (determineActivity.payButton.getText().toString().equals("再次购买")) {
            ProgressDialogHelper.showProgress(determineActivity, null);
            MapRequestVO param = new MapRequestVO();
            param.put("userId", UserSettings.getUserId(determineActivity));
            param.put("productId", determineActivity.orderDetail.getProductId());
            // isLogin is sent as Y only for a logged-in user; otherwise the key is left out of the
            // request.
            if(UserSettings.isLoggedIn(determineActivity)) {
                param.put("isLogin", "Y");
            }
            NetApi.sendRequest(determineActivity, determineActivity.requestHandler, "0052", param);
        } else {
            // The stamp checkbox must be ticked before request 0148 is sent, encrypted and
            // carrying only orderId. If it is not ticked, a toast asks the user to confirm the
            // order details.
            if (determineActivity.stampCheckBox.isChecked()) {
                ProgressDialogHelper.showProgress(determineActivity, null);
                MapRequestVO param = new MapRequestVO();
                param.put("orderId", determineActivity.orderId);
                NetApi.sendEncryptedRequest(determineActivity.getApplicationContext(), determineActivity.requestHandler, "0148", param);
            } else {
                ToastUtil.showLong(determineActivity, "请您确认订单信息");
            }
        }
    }
}
