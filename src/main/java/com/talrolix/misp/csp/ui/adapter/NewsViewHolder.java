/*
 * Caches the type icon and the three text views of one news row for NewsAdapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	final NewsAdapter adapter;
	NewsViewHolder (NewsAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView typeIcon;
	TextView contentText;
	TextView typeText;
	TextView timeText;
}
