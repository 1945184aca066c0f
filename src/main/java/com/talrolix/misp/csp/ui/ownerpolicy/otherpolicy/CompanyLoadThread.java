/*
 * Loads companies off the main thread, stores them on the activity, then signals the activity's
 * handler to display them.
 */
package com.talrolix.misp.csp.ui.ownerpolicy.otherpolicy;

import com.talrolix.misp.csp.dao.CompanyDao;

class CompanyLoadThread extends Thread {

	final CompanyListActivity activity;

	CompanyLoadThread(CompanyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.companies = CompanyDao.getInstance(activity).getCompany();
		// The message is sent after the assignment, so the handler reads the new list.
		activity.handler.sendEmptyMessage(0);
		super.run();
	}
}
