/*
 * Each run posts remainingSeconds as an empty message's what to responseHandler and then
 * decrements it; once it reaches -2, nothing more is posted.
 */
package com.talrolix.misp.csp.ui.home.gift;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
	final ActivateConfirmActivity activity;

    CountdownTask(ActivateConfirmActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void run() {
        if ( activity.remainingSeconds > -2) {
            activity.responseHandler.sendEmptyMessage( activity.remainingSeconds--);
        }
	}
}
