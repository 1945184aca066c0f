/*
 * Caches the views of one product row so a recycled row can reuse them without new lookups: left
 * and right icons, title and subtitle, seven label views and an OldTextView rating view. It also
 * keeps a reference to the RecommendProductAdapter that created it.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.talrolix.android.ui.widget.OldTextView;

class ExtraViewHolder {
	final RecommendProductAdapter adapter;
	ExtraViewHolder(RecommendProductAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView leftIcon;
	TextView titleText;
	TextView subtitleText;
	TextView label1;
	TextView label2;
	TextView label3;
	TextView label4;
	TextView label5;
	TextView label6;
	TextView label7;
	OldTextView ratingView;
	ImageView rightIcon;
}
