/*
 * Loads the top jobs for the activity's jobAge off the main thread; an age of -1 only logs an
 * error. Message 0 is posted either way so the handler runs.
 */
package com.talrolix.misp.csp.widget.job;

import android.util.Log;

import com.talrolix.misp.csp.dao.JobDao;

class TopJobLoadThread extends Thread {

	final TopSearchJobActivity activity;

	TopJobLoadThread(TopSearchJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (this.activity.jobAge != -1) {
			this.activity.jobs = JobDao.getInstance(this.activity).getTopJob(this.activity.jobAge);
		} else {
			Log.e(TopSearchJobActivity.TAG, "不正确的查询年龄");
		}
		this.activity.handler.sendEmptyMessage(0);
		super.run();
	}

}
