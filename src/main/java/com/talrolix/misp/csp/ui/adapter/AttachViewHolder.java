/*
 * Caches an attachment row's file-name view; AttachAdapter keeps it as the row tag.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class AttachViewHolder {
	final AttachAdapter adapter;
	AttachViewHolder (AttachAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView fileNameText;
}
