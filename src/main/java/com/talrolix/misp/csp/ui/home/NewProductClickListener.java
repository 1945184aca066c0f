/*
 * Click handler that opens NewProductDetailsActivity from HomePage2Activity and passes the
 * activity's productId as the "productId" extra.
 */
package com.talrolix.misp.csp.ui.home;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.product.NewProductDetailsActivity;

/**
 * 最新产品点击事件.
 *
 */
class NewProductClickListener implements View.OnClickListener {

    final HomePage2Activity activity; // 所属Activity

    NewProductClickListener(HomePage2Activity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent();
	intent.setClass(activity, NewProductDetailsActivity.class);
	// The id is read when the click happens, so it is the activity's current product.
	intent.putExtra("productId", activity.productId);
	activity.startActivity(intent);
    }

}
