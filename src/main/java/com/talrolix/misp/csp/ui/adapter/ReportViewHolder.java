/*
 * Holds the four text views of one report row for ReportListAdapter, including the title that gets
 * its styled text only when the row is created.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class ReportViewHolder {
	final ReportListAdapter adapter;
	TextView accidentNameView;
	TextView accidentTypeView;
	TextView reportNoView;
	TextView  titleView;
	ReportViewHolder(ReportListAdapter adapter){
		this.adapter = adapter;
	}
}
