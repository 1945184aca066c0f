/*
 * Posts message 1 to the address picker's handler from a separate thread, reaching the activity
 * through the province click listener.
 */
package com.talrolix.misp.csp.widget;

class CityLoadThread extends Thread {

	final ProvinceItemClickListener activity;

	CityLoadThread(ProvinceItemClickListener activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.activity.handler.sendEmptyMessage(1);
		super.run();
	}

}
