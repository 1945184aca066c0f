/*
 * Switches the policy list screen between browsing and delete mode. It relabels the add button and
 * hands the current rows back to the adapter with the new mode.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.view.View;

/**
 * 切换删除模式
 */
class DeleteModeToggleListener implements View.OnClickListener {

	final OtherPolicyListAcitivity activity;

	DeleteModeToggleListener(OtherPolicyListAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteMode = !activity.deleteMode;
		if (activity.deleteMode) {
			activity.addButton.setText("删除");
		} else {
			activity.addButton.setText("添加保单");
		}
		// Reuses the pages the paging controller has already loaded, so switching modes does not
		// reload anything.
		activity.adapter.setData(activity.pagingController.getData(),
				activity.deleteMode);
		activity.adapter.notifyDataSetChanged();
	}
}
