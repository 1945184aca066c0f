/*
 * Click handler that shows the activity's selectDialog if it is not already visible.
 */
package com.talrolix.misp.csp.ui.home;

import android.view.View;

class DialogShowClickListener implements View.OnClickListener {

    final PointsForTelephoneChargesActivity activity;

    DialogShowClickListener(PointsForTelephoneChargesActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	// This check stops repeated taps from calling show on a dialog that is already on screen.
	if (!activity.selectDialog.isShowing()) {
	    activity.selectDialog.show();
	}

    }

}
