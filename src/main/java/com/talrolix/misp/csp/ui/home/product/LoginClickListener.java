/*
 * Handles the dialog's login button by passing the details activity to LoginGuard.checkLogin; the
 * result is not used here.
 */
package com.talrolix.misp.csp.ui.home.product;

import android.view.View;

import com.talrolix.misp.csp.util.LoginGuard;

class LoginClickListener implements View.OnClickListener {

    final ShareClickListener shareListener;
    
    LoginClickListener(ShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onClick(View v) {
        LoginGuard.checkLogin(shareListener.activity);
    }

}
