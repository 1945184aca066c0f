/*
 * Click handler that reloads whatever page PromotionWebActivity's WebView is showing, whatever
 * state that page is in.
 */
package com.talrolix.misp.csp.ui.home;

import android.view.View;

/**
 * 重新加载当前页面.
 *
 */
class ReloadClickListener implements View.OnClickListener {

    final PromotionWebActivity activity;

    ReloadClickListener(PromotionWebActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.webView.reload();
    }

}
