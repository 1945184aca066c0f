/*
 * Caches the name and count views of one notice type row.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class NoticeTypeViewHolder {
	final NoticeTypeAdapter adapter;
	NoticeTypeViewHolder (NoticeTypeAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView nameText;
	TextView countText;
}
