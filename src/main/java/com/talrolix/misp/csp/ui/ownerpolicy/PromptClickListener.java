/*
 * Opens the prompt page from policy details, copying serviceId, telephone, policyCode, noticeUrl
 * and isReProduct from the activity's mapResponse, plus its productId and fromSource.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.content.Intent;
import android.view.View;

import com.talrolix.misp.csp.ui.selfservice.ps.PromptActivity;

/**
 * 保单详情 - 跳转提示页
 */
class PromptClickListener implements View.OnClickListener {

	final PolicyDetailsActivity activity;

	PromptClickListener(PolicyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PromptActivity.class);
		// Each of these four keys must map to a non-null value, since toString is called on it
		// directly.
		intent.putExtra("serviceId", activity.mapResponse.get("serviceId").toString());
		intent.putExtra("telephone", activity.mapResponse.get("telephone").toString());
		intent.putExtra("policyCode", activity.mapResponse.get("policyCode").toString());
		intent.putExtra("productId", activity.productId);
		intent.putExtra("noticeUrl", activity.mapResponse.get("noticeUrl").toString());
		intent.putExtra("from", activity.fromSource);
		// The cast Boolean is passed as an object, not unboxed.
		intent.putExtra("isReProduct", (Boolean) activity.mapResponse.get("isReProduct"));
		activity.startActivity(intent);
	}
}
