/*
 * Sends the user to the home screen, passing the renewal payment screen's simple class name as the
 * "className" extra. It then finishes the confirmation activity, so back navigation does not
 * return to it.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.selfservice.renew.RenewallPayActivity;

/**
 * 描述：跳转到首页
 */
class HomeNavigationListener implements View.OnClickListener{

    final ChangeConfirmActivity activity;

    HomeNavigationListener(ChangeConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,HomeActivity.class);
        intent.putExtra("className", RenewallPayActivity.class.getSimpleName());
        activity.startActivity(intent);
        activity.finish();
    }
}
