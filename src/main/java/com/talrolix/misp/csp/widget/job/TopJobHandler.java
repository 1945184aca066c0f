/*
 * Runs on the looper of the thread that builds TopSearchJobActivity. For any message, it fills the
 * list with the loaded top jobs, and does nothing when none were loaded.
 */
package com.talrolix.misp.csp.widget.job;

import android.os.Handler;
import android.os.Message;

import com.talrolix.misp.csp.ui.adapter.JobAdapter;

class TopJobHandler extends Handler {

	final TopSearchJobActivity activity;

	TopJobHandler(TopSearchJobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (null != this.activity.jobs) {
			JobAdapter adapter = new JobAdapter(this.activity, this.activity.jobs, null);
			this.activity.listView.setAdapter(adapter);
		}
	}

}
