/*
 * On click, opens HomeActivity from the detail activity it was given, then finishes that activity
 * so the detail screen is closed rather than left beneath the home screen.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;

class BackToHomeClickListener implements View.OnClickListener {

    final NoticeAddressDetailActivity activity;

    BackToHomeClickListener(NoticeAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, HomeActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();

    }

}
