/*
 * On the timer thread, posts the activity's remaining seconds to its handler on each tick and
 * decrements afterwards, so the posted value goes down by one per tick.
 */
package com.talrolix.misp.csp.ui.selfservice.accountChange;

import java.util.TimerTask;

/**
 * 描述：验证码倒计时Task
 */
class CountdownTask extends TimerTask{
    final ChangeConfirmActivity activity;

    CountdownTask(ChangeConfirmActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once the value reaches -2 nothing more is posted, so the last value sent is -1.
        if(activity.countdownSeconds > -2){
            activity.messageHandler.sendEmptyMessage(activity.countdownSeconds);
            activity.countdownSeconds--;
        }
    }
}
