/*
 * Keeps the two views of one inflated loading-history row so recycled rows are rebound without new
 * lookups.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LoadingHistoryHolder {
	final LoadingHistoryAdapter adapter;

	LoadingHistoryHolder(LoadingHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView picView;
	TextView titleView;
}
