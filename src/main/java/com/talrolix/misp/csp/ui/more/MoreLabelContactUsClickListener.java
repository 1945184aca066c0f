/*
 * A dialog button handler that closes the given AlertDialog and then opens ContactUsActivity from
 * the more-label screen.
 */
package com.talrolix.misp.csp.ui.more;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.more.organ.ContactUsActivity;

class MoreLabelContactUsClickListener implements View.OnClickListener {
    final MoreLabelActivity activity;
    private final AlertDialog dialog;

    MoreLabelContactUsClickListener(MoreLabelActivity moreLabelActivity, AlertDialog alertdialog) {
        super();
        this.activity = moreLabelActivity;
        dialog = alertdialog;
    }

    public void onClick(View v) {
        // The dialog is dismissed before navigating, so it is not left showing when the user
        // returns.
        dialog.dismiss();
        Intent intent = new Intent(activity, ContactUsActivity.class);
        activity.startActivity(intent);
    }
}
