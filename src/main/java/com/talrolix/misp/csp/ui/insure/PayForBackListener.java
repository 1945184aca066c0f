/*
 * Handles the title bar back button on PayForActivity the same way as its onBackPressed, stepping
 * back through the web history before leaving.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.OwnerPolicyActivity;

class PayForBackListener implements View.OnClickListener {
    final PayForActivity payForActivity;

    PayForBackListener(PayForActivity payForActivity) {
        this.payForActivity = payForActivity;
    }

    @Override
    public void onClick(View v) {
        if (payForActivity.webView.canGoBack()) {
            payForActivity.webView.goBack();
        } else {
            //并做刷新标记
            OwnerPolicyActivity.pendingRefresh = true;
            // HomeActivity receives this class's simple name as className. Unlike onBackPressed,
            // the activity is closed with finish().
            Intent intent = new Intent(payForActivity, HomeActivity.class);
            intent.putExtra("className", PayForActivity.class.getSimpleName());
            payForActivity.startActivity(intent);
            payForActivity.finish();
        }
    }
}
