/*
 * Keeps the four TextViews of one points row so PointAdapter can rebind a recycled view without
 * new lookups.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class PointHolder {
	
	final PointAdapter adapter;
	
	TextView pointsText;
	TextView timeText;
	TextView remarkText;
	TextView stateText;
	
	PointHolder(PointAdapter adapter){
		this.adapter = adapter;
	}
}
