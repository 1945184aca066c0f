package com.talrolix.misp.csp.ui.loading;

/**
 * Keeps the splash on screen for its time, then sends message 101 to the activity's handler.
 */
class LoadingThread extends Thread {

	/** 闪屏显示时间(毫秒) */
	private static final long	SPLASH_TIME	= 2000;

	final LoadingActivity		activity;

	LoadingThread(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SPLASH_TIME);
		} catch (InterruptedException e) {
			// the splash ends early
		}
		this.activity.requestHandler.sendEmptyMessage(101);
	}

}
