/*
 * Each run posts remainingSeconds to regCallback as an empty message's what, then decrements it.
 * Starting from 1 it posts 1, 0 and -1, then stops at -2.
 */
package com.talrolix.misp.csp.ui.more;

import java.util.TimerTask;

/**
 * 重新获取所需等待的秒数
 */
class CountdownTask extends TimerTask {
    final RegistUserActivity activity;

    CountdownTask(RegistUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.remainingSeconds > -2) {
            activity.regCallback.sendEmptyMessage(activity.remainingSeconds);
            activity.remainingSeconds--;
        }
    }
}
