/*
 * Caches the views of one renewal bank row; RenewBankAdapter hides selectIcon on every bind while
 * showing the check box.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 功能：续期银行Holder
 */
class RenewBankHolder {
	final RenewBankAdapter adapter;

	TextView nameText;
	TextView accountText;
	TextView descText;
	CheckBox checkBox;
	ImageView bankIcon;
	ImageView selectIcon;

	RenewBankHolder(RenewBankAdapter adapter) {
		this.adapter = adapter;
	}
}
