/*
 * Handles the back button on policy details: when paySuccess holds "paySuccess" it opens the home
 * screen, otherwise, including when it is null, it simply closes the details activity.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.home.HomeActivity;

/**
 * 保单详情 - 返回
 */
class BackClickListener implements View.OnClickListener {

	final PolicyDetailsActivity activity;

	BackClickListener(PolicyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.paySuccess != null && activity.paySuccess.equals("paySuccess")) {
			Intent intent = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent);
		} else {
			activity.finish();
		}
	}
}
