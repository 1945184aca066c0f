/*
 * Caches the name TextView of one company organ row so CompanyOrganAdapter2 can reuse it through
 * the view tag.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

/**
 * 功能：公司 adapter —— holder
 */
class CompanyOrganHolder {
	final CompanyOrganAdapter2 adapter;

	TextView nameText;
	
	CompanyOrganHolder(CompanyOrganAdapter2 adapter){
		this.adapter = adapter;
	}
}
