/*
 * Groups the name, state, code and date TextViews of one row with the ApplyInfoAdapter that
 * created it.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class ItemHolder {

	final ApplyInfoAdapter adapter;

	TextView nameText;
	TextView stateText;
	TextView codeText;
	TextView dateText;

	ItemHolder(ApplyInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
