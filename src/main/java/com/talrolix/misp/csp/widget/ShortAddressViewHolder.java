package com.talrolix.misp.csp.widget;

import android.widget.TextView;

/**
 * Keeps a row's TextView in the view tag so that ShortAddressAdapter reuses it without another
 * lookup.
 */
class ShortAddressViewHolder {

	final ShortAddressActivity activity;
	TextView nameView;
	ShortAddressViewHolder(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}
}
