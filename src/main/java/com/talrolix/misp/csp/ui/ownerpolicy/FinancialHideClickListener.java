/*
 * Hides the financial manager screen's header layout on click; GONE also frees the space it took,
 * and nothing here shows it again.
 */
package com.talrolix.misp.csp.ui.ownerpolicy;

import android.view.View;

/**
 * 隐藏头部布局
 */
class FinancialHideClickListener implements View.OnClickListener {

	final FinancialManagerActivity activity;

	FinancialHideClickListener(FinancialManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.headerLayout.setVisibility(View.GONE);
	}
}
