/*
 * Caches the name and address views of one organ row for CompanyOrganAdapter.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

class CompanyOrganViewHolder {
	final CompanyOrganAdapter adapter;
	CompanyOrganViewHolder (CompanyOrganAdapter adapter) {
		this.adapter = adapter;
	}
	
	TextView abbrNameText;
	TextView addressText;
}
