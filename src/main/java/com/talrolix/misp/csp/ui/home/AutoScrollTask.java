/*
 * Timer task, run off the UI thread: each tick sends message 401 to the activity's handler, then
 * advances currentPage.
 */
package com.talrolix.misp.csp.ui.home;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {

    final HomePage2Activity activity; // 所属Activity

    AutoScrollTask(HomePage2Activity activity) {
	this.activity = activity;
    }

    @Override
    public void run() {
	activity.requestHandler.sendEmptyMessage(401);
	// Wraps by the adapter count: with 3 pages, page 2 becomes 0.
	activity.currentPage = (activity.currentPage + 1) % activity.adapter.getCount();
    }

}
