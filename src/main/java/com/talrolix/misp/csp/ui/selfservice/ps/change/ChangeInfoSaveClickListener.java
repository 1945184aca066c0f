package com.talrolix.misp.csp.ui.selfservice.ps.change;

import android.view.View;

/**
 * Forwards any click to ChangeInfoActivity.showSameApplicantMarriagePicker; which view was clicked
 * is ignored, and the activity is fixed at construction.
 */
class ChangeInfoSaveClickListener implements android.view.View.OnClickListener
{
    final ChangeInfoActivity activity;

    ChangeInfoSaveClickListener(ChangeInfoActivity changeinfoactivity)
    {
        activity = changeinfoactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.showSameApplicantMarriagePicker();
    }
}
