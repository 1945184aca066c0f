/*
 * Click handler that only closes the AlertDialog it was built with and does not touch the
 * activity's state.
 */
package com.talrolix.misp.csp.ui.home;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final PointsForTelephoneChargesActivity activity;
    private final AlertDialog dialog;

    DismissClickListener(PointsForTelephoneChargesActivity activity, AlertDialog dialog) {
	this.activity = activity;
	this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
	dialog.dismiss();

    }

}
