/*
 * Shows or hides the input screen's bottom layout depending on which way the scroll position
 * moved.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.view.View;

import com.talrolix.misp.csp.widget.ScrollListener;

class ScrollVisibilityListener implements ScrollListener {

	final OtherPolicyInputActivity activity;

	ScrollVisibilityListener(OtherPolicyInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(int dx, int dy, int oldX, int oldY) {
		// With oldY 100, a dy of 150 shows the layout and a dy of 80 hides it. INVISIBLE keeps the
		// layout's space in place.
		if (dy > oldY && !activity.bottomLayout.isShown()) {
			activity.bottomLayout.setVisibility(View.VISIBLE);
		}
		if (dy < oldY && activity.bottomLayout.isShown()) {
			activity.bottomLayout.setVisibility(View.INVISIBLE);
		}
	}
}
