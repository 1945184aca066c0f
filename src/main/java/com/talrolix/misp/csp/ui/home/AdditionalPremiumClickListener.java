/*
 * Click handler that opens AdditionalPremiumActivitty from HomePage2Activity and attaches the
 * activity's product id.
 */
package com.talrolix.misp.csp.ui.home;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.selfservice.ps.addprem.AdditionalPremiumActivitty;

class AdditionalPremiumClickListener implements View.OnClickListener {

    final HomePage2Activity activity; // 所属Activity

    AdditionalPremiumClickListener(HomePage2Activity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent();
	intent.setClass(activity, AdditionalPremiumActivitty.class);
	// The productId is read when the click happens, so the extra carries the activity's current
	// value rather than its value at construction.
	intent.putExtra("productId", activity.productId);
	activity.startActivity(intent);
    }

}
