/*
 * A dialog button handler that closes its AlertDialog and then starts a call to a fixed service
 * number through AndroidUtils.dialNumber.
 */
package com.talrolix.misp.csp.ui.more;

import android.app.AlertDialog;
import android.view.View;

import com.talrolix.android.utils.AndroidUtils;

class MoreLabelServiceCallClickListener implements View.OnClickListener {
    final MoreLabelActivity activity;
    private final AlertDialog dialog;

    MoreLabelServiceCallClickListener(MoreLabelActivity moreLabelActivity, AlertDialog alertdialog) {
        super();
        this.activity = moreLabelActivity;
        this.dialog = alertdialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        AndroidUtils.dialNumber(activity, "5550100");
    }
}
