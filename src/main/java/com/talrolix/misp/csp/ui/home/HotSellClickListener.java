/*
 * Click handler for the hot-sell button that starts HotSellProductActivity from HomePage2Activity.
 * Unlike the product listeners, which pass productId, it adds no extras.
 */
package com.talrolix.misp.csp.ui.home;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.product.HotSellProductActivity;

/**
 * 热销榜Button点击事件.
 *
 */
class HotSellClickListener implements View.OnClickListener {

    final HomePage2Activity activity; // 所属Activity

    HotSellClickListener(HomePage2Activity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent();
	intent.setClass(activity, HotSellProductActivity.class);
	activity.startActivity(intent);
    }

}
