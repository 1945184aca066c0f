/*
 * Forwards any click to ChangeInfoActivity.showApplicantCountryPicker; which view was clicked is
 * ignored, and the activity is fixed at construction.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.View;

class ChangeInfoConfirmClickListener
    implements android.view.View.OnClickListener
{
    final ChangeInfoActivity activity;

    ChangeInfoConfirmClickListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showApplicantCountryPicker();
    }
}
