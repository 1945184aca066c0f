/*
 * Caches the four child views of one bank account row, so AccountInfoAdapter can rebind a recycled
 * row without looking its views up again.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CheckImageHolder {
	final AccountInfoAdapter adapter;

	ImageView bankIcon;
	TextView periodText;
	TextView dateText;
	ImageView checkImage;

	CheckImageHolder(AccountInfoAdapter adapter) {
		this.adapter = adapter;
	}

}
