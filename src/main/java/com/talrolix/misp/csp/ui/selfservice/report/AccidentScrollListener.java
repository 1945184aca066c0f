/*
 * Shows or hides the activity's bottomLayout according to which way the second scroll coordinate
 * moves between the old and new scroll positions.
 */
package com.talrolix.misp.csp.ui.selfservice.report;

import android.view.View;

import com.talrolix.misp.csp.widget.ScrollListener;

/**
 * 底部区域显示
 *
 */
class AccidentScrollListener implements ScrollListener {

    final AccidentInfoActivity activity;

    AccidentScrollListener(final AccidentInfoActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onScrolled(int t, int l, int ot, int ol) {
		// Example: l=120 and ol=100 makes the layout visible. Equal values change nothing.
		if(l > ol && !activity.bottomLayout.isShown()){
			activity.bottomLayout.setVisibility(View.VISIBLE);
		}
		if(l < ol && activity.bottomLayout.isShown()){
			// INVISIBLE hides the layout but keeps its space in the layout, so surrounding views
			// do not shift.
			activity.bottomLayout.setVisibility(View.INVISIBLE);
		}
	}
}
