/*
 * Click handler that ends PromotionWebActivity with finish, which returns the user to the screen
 * below it.
 */
package com.talrolix.misp.csp.ui.home;

import android.view.View;

/**
 * 结束当前页面.
 *
 */
class FinishClickListener implements View.OnClickListener {

    final PromotionWebActivity activity;

    FinishClickListener(PromotionWebActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }

}
