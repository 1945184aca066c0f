/*
 * Caches the label TextView of a reused list row, so SelectItemAdapter does not repeat
 * findViewById on every bind.
 */
package com.talrolix.misp.csp.ui.insure.fields.select;

import android.widget.TextView;

class ItemViewHolder {

	final SelectListDialog owner;

	ItemViewHolder(SelectListDialog selectListDialog) {
		owner = selectListDialog;
	}

	TextView label;
}
