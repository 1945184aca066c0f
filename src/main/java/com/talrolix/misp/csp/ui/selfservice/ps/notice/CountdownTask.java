/*
 * Timer task that, on each run, posts the activity's countdownSeconds to its handler as the
 * message's what value, then decrements it.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.notice;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final NoticeAddressDetailActivity activity;

    CountdownTask(NoticeAddressDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posting stops once the value reaches -2, so the last tick sent is -1.
        if (this.activity.countdownSeconds > -2) {
            this.activity.handler.sendEmptyMessage(this.activity.countdownSeconds);
            this.activity.countdownSeconds--;
        }
    }

}
