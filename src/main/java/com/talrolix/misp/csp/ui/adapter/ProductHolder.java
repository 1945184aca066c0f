/*
 * Caches the views of one product row, including the coverage layout that ProductAdapter empties
 * and refills on every bind.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能：产品列表holder
 */
class ProductHolder {
	final ProductAdapter adapter;

	TextView nameText;
	TextView oldPremText;
	TextView sloganText;
	ImageView imageView;
	TextView priceText;
	LinearLayout coverageLayout;

	ProductHolder(ProductAdapter adapter) {
		this.adapter = adapter;
	}
}
