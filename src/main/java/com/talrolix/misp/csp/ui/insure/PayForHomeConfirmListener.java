/*
 * Runs after the user confirms leaving the payment page in PayForHomeListener's dialog. It opens
 * HomeActivity and finishes PayForActivity, but sends no className extra and sets no refresh flag,
 * unlike the back path.
 */
package com.talrolix.misp.csp.ui.insure;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;

class PayForHomeConfirmListener implements View.OnClickListener {
    final PayForHomeListener parentListener;

    PayForHomeConfirmListener(PayForHomeListener parentListener) {
        this.parentListener = parentListener;
    }

    public void onClick(View v) {
        Intent intent = new Intent(parentListener.payForActivity, HomeActivity.class);
        parentListener.payForActivity.startActivity(intent);
        parentListener.payForActivity.finish();
    }
}
