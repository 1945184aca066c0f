/*
 * Click handler that opens AddressActivity from OwnerSetActivity for a result. Request code 100
 * lets OwnerSetActivity's onActivityResult tell this reply apart from other results.
 */
package com.talrolix.misp.csp.ui.more;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.widget.AddressActivity;

class AddressClickListener implements View.OnClickListener {
    final OwnerSetActivity activity;

    AddressClickListener(OwnerSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddressActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
