/*
 * Runs on the looper thread it was created on and, once CompanyLoadThread signals, binds the
 * loaded company list to the activity's list view.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import android.os.Handler;
import android.os.Message;

import com.talrolix.misp.csp.ui.adapter.CompanyAdapter;

class CompanyListHandler extends Handler {

	final CompanyListActivity activity;

	CompanyListHandler(CompanyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// If the load left the field null, the list is left without an adapter.
		if (activity.companies != null) {
			activity.listView
					.setAdapter(new CompanyAdapter(activity, activity.companies));
		}
	}
}
