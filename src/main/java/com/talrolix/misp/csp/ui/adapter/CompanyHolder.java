/*
 * Caches the company name TextView so a recycled row skips the lookup.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class CompanyHolder {
	final CompanyAdapter adapter;

	CompanyHolder(CompanyAdapter adapter) {
		this.adapter = adapter;
	}

	/* package */ TextView	nameText;
}
