/*
 * Confirm handler for a dialog on PointsForTelephoneChargesActivity: it closes the dialog, sets
 * OwnerPolicyActivity's static pendingRefresh flag, shows a progress indicator and starts the
 * recharge.
 */
package com.talrolix.misp.csp.ui.home;

import android.app.AlertDialog;
import android.view.View;

import com.talrolix.misp.csp.util.ProgressDialogHelper;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;

class ConfirmPolicyClickListener implements View.OnClickListener {

    final PointsForTelephoneChargesActivity activity;
    private final AlertDialog dialog;

    ConfirmPolicyClickListener(PointsForTelephoneChargesActivity activity, AlertDialog dialog) {
	this.activity = activity;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
	dialog.dismiss();
	// The flag is set before submitRecharge is called and does not depend on its result.
	OwnerPolicyActivity.pendingRefresh = true;
	ProgressDialogHelper.showProgress(activity, null);
	activity.submitRecharge();

    }

}
