/*
 * A timer task that posts the activity's countdownSeconds to responseHandler as the message code,
 * then decrements it, until the counter falls below -1.
 */
package com.talrolix.misp.csp.ui.more;

import java.util.TimerTask;

class ChangePhoneCountdownTask extends TimerTask {
    final ChangePhoneNumberActivity activity;

    ChangePhoneCountdownTask(ChangePhoneNumberActivity changePhoneNumberActivity) {
        super();
        this.activity = changePhoneNumberActivity;
    }

    public void run() {
        // The last value sent is -1, so the handler sees one negative tick. For example, starting
        // from 0 it posts 0, then -1, then nothing more.
        if (activity.countdownSeconds > (-2)) {
            activity.responseHandler.sendEmptyMessage(activity.countdownSeconds);
            activity.countdownSeconds--;
        }
    }
}
