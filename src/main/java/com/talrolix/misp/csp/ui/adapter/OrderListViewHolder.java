/*
 * Caches the icon and four text views of one order row for OrderListAdapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderListViewHolder {
	final OrderListAdapter adapter;
	OrderListViewHolder (OrderListAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView clientTypeIcon;
	TextView stateText;
	TextView productNameText;
	TextView premText;
	TextView submitTimeText;
}
