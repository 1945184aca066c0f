/*
 * Caches the single text view of a job or category row for JobAdapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class JobViewHolder {
	final JobAdapter adapter;
	JobViewHolder (JobAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView jobText;
}
