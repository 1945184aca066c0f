/*
 * Click listener for the title bar's right-hand action on the recommendation screen; it opens the
 * gift-insurance record screen, SendRecordActivity, from the given activity.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import android.content.Intent;
import android.view.View;

class OpenSendRecordListener implements View.OnClickListener {
	final RecommendedManagementActivity activity;
	OpenSendRecordListener(RecommendedManagementActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity,SendRecordActivity.class); // 赠险记录
		activity.startActivity(intent);
	}
}
