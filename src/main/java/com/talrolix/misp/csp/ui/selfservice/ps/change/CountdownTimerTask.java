/*
 * On each Timer period, posts remainingSeconds as the what of an empty message to the activity's
 * serverHandler, then decrements it.
 */
package com.talrolix.misp.csp.ui.selfservice.ps.change;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask
{
    final ChangeInfoDetailActivity activity;

    CountdownTimerTask(ChangeInfoDetailActivity changeinfodetailactivity)
    {
        activity = changeinfodetailactivity;
    }

    @Override
	public void run()
    {
        // Starting from 180, it posts 180 down to 0 and then -1; after that the task keeps running
        // but posts nothing.
        if(activity.remainingSeconds > -2)
        {
            activity.serverHandler.sendEmptyMessage(activity.remainingSeconds);
            activity.remainingSeconds = activity.remainingSeconds - 1;
        }
    }
}
