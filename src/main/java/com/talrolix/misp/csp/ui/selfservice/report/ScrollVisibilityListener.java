/*
 * Shows the bottom bar when the scroll offset grows (t > oldt) and hides it when it shrinks;
 * INVISIBLE keeps its space, and equal offsets change nothing.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.view.View;

import com.talrolix.misp.csp.widget.ScrollListener;

class ScrollVisibilityListener implements ScrollListener {
	final AccidentPersonInfoActivity activity;
	ScrollVisibilityListener(AccidentPersonInfoActivity accident) {
		this.activity = accident;
	}
	@Override
	public void onScrolled(int l, int t, int oldl, int oldt) {
		if(t > oldt && !activity.bottomLayout.isShown()) {
			activity.bottomLayout.setVisibility(View.VISIBLE);
		}
		if(t < oldt && activity.bottomLayout.isShown()) {
			activity.bottomLayout.setVisibility(View.INVISIBLE);
		}
	}
}
