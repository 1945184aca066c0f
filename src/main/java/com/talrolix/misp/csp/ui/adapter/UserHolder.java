/*
 * Holds the three TextViews of one user row so UserAdapter can refill a recycled view without
 * lookups.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

/**
 * 功能：用户列表adapter
 */
class UserHolder {

	final UserAdapter adapter;

	TextView nameText;
	TextView dateText;
	TextView userNameText;

	UserHolder(UserAdapter adapter) {
		this.adapter = adapter;
	}
}
