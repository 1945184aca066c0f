/*
 * Caches a row's TextView in the row's tag so that getView skips findViewById when the row is
 * reused.
 */
package com.talrolix.misp.csp.widget;

import android.widget.TextView;

class AddressViewHolder {

	final AddressActivity activity;
	TextView nameView;

	AddressViewHolder(AddressActivity activity) {
		super();
		this.activity = activity;
	}
}
