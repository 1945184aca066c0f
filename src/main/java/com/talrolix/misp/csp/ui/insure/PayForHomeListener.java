/*
 * Responds to the home text on PayForActivity's title bar by asking whether to go back to the home
 * page. PayForHomeConfirmListener carries out the confirmed choice.
 */
package com.talrolix.misp.csp.ui.insure;

import android.view.View;

import com.talrolix.misp.csp.util.DialogHelper;

class PayForHomeListener implements View.OnClickListener {
    final PayForActivity payForActivity;

    PayForHomeListener(PayForActivity payForActivity) {
        this.payForActivity = payForActivity;
    }

    @Override
    public void onClick(View v) {
        /**
         * 如会退到主页的提示框
         */
        DialogHelper.showDualButtonDialog(payForActivity, "您确定要回到主页吗?", null, null, new PayForHomeConfirmListener(PayForHomeListener.this), null);
    }
}
