/*
 * A dialog button handler that only dismisses the AlertDialog it was built with.
 */
package com.talrolix.misp.csp.ui.more;

import android.app.AlertDialog;
import android.view.View;

class MoreLabelDialogCancelListener implements View.OnClickListener {
    final MoreLabelActivity activity;
    private final AlertDialog dialog;

    MoreLabelDialogCancelListener(MoreLabelActivity moreLabelActivity, AlertDialog alertdialog) {
        super();
        this.activity = moreLabelActivity;
        this.dialog = alertdialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
