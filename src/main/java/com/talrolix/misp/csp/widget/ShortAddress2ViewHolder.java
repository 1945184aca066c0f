/*
 * Keeps a row's TextView in the view tag so that ShortAddress2Adapter can reuse it without another
 * lookup.
 */
package com.talrolix.misp.csp.widget;

import android.widget.TextView;

class ShortAddress2ViewHolder {

	final ShortAddress2Activity activity;
	TextView nameView;
	ShortAddress2ViewHolder(ShortAddress2Activity activity) {
		super();
		this.activity = activity;
	}
}
