/*
 * A timer task that sends countdownSeconds to the activity's handler as the message code and then
 * decrements it, stopping once the value drops below -1.
 */
package com.talrolix.misp.csp.ui.more;

import java.util.TimerTask;

class ModifyPasswordCountdownTask extends TimerTask {
    final ModifyPassWordActivity activity;

    ModifyPasswordCountdownTask(ModifyPassWordActivity modifyPassWordActivity) {
        super();
        this.activity = modifyPassWordActivity;
    }

    public void run() {
        // From 1, it sends 1, 0 and then -1. The -1 tick is what lets the handler re-enable
        // resending.
        if (activity.countdownSeconds > (-2)) {
            activity.handler.sendEmptyMessage(activity.countdownSeconds);
            activity.countdownSeconds--;
        }
    }
}
