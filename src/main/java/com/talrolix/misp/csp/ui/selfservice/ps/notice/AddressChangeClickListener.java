/*
 * Click listener that keeps, in a final field set once by its constructor, the
 * NoticeAddressChangeActivity it was created for.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.view.View;

class AddressChangeClickListener implements View.OnClickListener {

    final NoticeAddressChangeActivity activity;

    AddressChangeClickListener(NoticeAddressChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
