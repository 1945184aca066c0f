/*
 * Caches the name TextView of one address row so a reused row skips findViewById.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class AddressHolder {
	final AddressExpandableAdapter adapter;

	AddressHolder(AddressExpandableAdapter adapter) {
		this.adapter = adapter;
	}

	/* package */ TextView	nameText;
}
