/*
 * Clicking the area view turns it green and opens AddressActivity for a result. The result comes
 * back to the activity's onActivityResult under request code 100, the value its handling must
 * match.
 */
package com.talrolix.misp.csp.ui.home.gift;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.widget.AddressActivity;

class AreaCodeClickListener implements View.OnClickListener {
	final ActivatePolicyActivity activity;

    AreaCodeClickListener(ActivatePolicyActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		activity.areaView.setTextColor(0xff86c540);
		activity.areaView.setHintTextColor(0xff86c540);
		
		Intent intent = new Intent(activity, AddressActivity.class);
        activity.startActivityForResult(intent, 100);
	}
}
