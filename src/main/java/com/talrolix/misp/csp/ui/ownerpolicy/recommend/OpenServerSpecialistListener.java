package com.talrolix.misp.csp.ui.ownerpolicy.recommend;

import android.content.Intent;
import android.view.View;

/** The agent card on the "服务专员" tab opens the service agent's own screen. */
class OpenServerSpecialistListener implements View.OnClickListener {
	final RecommendedManagementActivity activity;
	OpenServerSpecialistListener(RecommendedManagementActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ServerSpecialistActivity.class));
	}
}
