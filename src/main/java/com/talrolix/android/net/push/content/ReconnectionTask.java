/*
 * Runnable that sleeps for a back-off delay and then asks XmppManager to connect again, counting
 * runs so the delay grows. resetWaitingTime restarts the schedule, and an interrupted sleep is
 * reported through the manager's handler.
 */
package com.talrolix.android.net.push.content;

import android.util.Log;

import com.talrolix.android.net.push.XmppManager;

public class ReconnectionTask implements Runnable {

	private static final String tag = ReconnectionTask.class.getSimpleName();
	/**重连管理*/
	final XmppManager xmppManager ;
	/**重连次数*/
	private int waiting;

	public ReconnectionTask(XmppManager xmppManager) {
		this.xmppManager = xmppManager;
		waiting = 0;
	}
	
	/**根据重连次数返回等待秒数*/
	private int waiting() {
		// Counts 0 to 7 wait 10 s, 8 to 13 wait 60 s, 14 to 20 wait 300 s and above 20 wait 600 s;
		// for example the ninth run (waiting 8) sleeps 60 s.
		if (waiting > 20) {
			return 600;
		}else if (waiting > 13) {
			return 300;
		} else if (waiting > 7) {
			return 60;
		} else {
			return 10;
		}
	}
	
	public void resetWaitingTime() {
		waiting = 0;
	}

	@Override
	public void run() {
		try {
			Log.d(tag, "ReconnectionTask wait " + waiting() + " second to connect!");
			Thread.sleep(waiting() * 1000L);
			xmppManager.connect();
			waiting++;
			// Once the count passes 30 it goes back to 0, so the schedule starts again at 10 s.
			if (waiting > 30) {
				waiting = 0;
			}
		} catch (final InterruptedException e) {
			xmppManager.handler.post(new Runnable() {
				@Override
				public void run() { 
					xmppManager.getConnectionListener().reconnectionFailed(e);
				}
			});
		}
	}


}
