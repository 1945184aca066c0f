/*
 * Asks for confirmation before cancelling the order shown in InsuranceDetermineActivity. The
 * dialog warns that a cancelled order cannot be restored, and DetermineCancelRequestListener sends
 * the request when its button is clicked.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;

import com.talrolix.misp.csp.util.DialogHelper;

class DetermineCancelListener implements View.OnClickListener {
    final InsuranceDetermineActivity determineActivity;

    DetermineCancelListener(InsuranceDetermineActivity determineActivity) {
        this.determineActivity = determineActivity;
    }

    public void onClick(View v) {
        DialogHelper.showDualButtonDialog(determineActivity,
                "订单撤消后不可恢复,您确定这样做吗?",
                null,
                null,
                new DetermineCancelRequestListener(DetermineCancelListener.this),
                null);
    }
}
