package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.View;

/**
 * Forwards any click to ChangeInfoActivity.showInsuredCountryPicker; which view was clicked is
 * ignored, and the activity is fixed at construction.
 */
class ChangeInfoSubmitClickListener implements android.view.View.OnClickListener
{
    final ChangeInfoActivity activity;

    ChangeInfoSubmitClickListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showInsuredCountryPicker();
    }
}
