/*
 * Asks the user to confirm cancelling the order in InsuranceActivity with a two-button dialog. The
 * cancel request itself is sent by CancelOrderRequestListener when its dialog button is clicked.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;

import com.talrolix.misp.csp.util.DialogHelper;

class CancelOrderListener implements View.OnClickListener {
    final InsuranceActivity insuranceActivity;

    CancelOrderListener(InsuranceActivity insuranceActivity) {
        this.insuranceActivity = insuranceActivity;
    }

    public void onClick(View v) {
        DialogHelper.showDualButtonDialog(insuranceActivity,
                "订单撤消后不可恢复,您确定这样做吗?",
                null,
                null,
                new CancelOrderRequestListener(CancelOrderListener.this),
                null);
    }
}
