/*
 * Posts message 1 from a new thread. cities is already set by the province tap, so
 * ShortAddressHandler only has to build cityList's adapter.
 */
package com.talrolix.misp.csp.widget;

class ShortAddressCityLoadThread extends Thread {

	final ShortAddressProvinceClickListener listener;

	ShortAddressCityLoadThread(ShortAddressProvinceClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.handler.sendEmptyMessage(1);
		super.run();
	}
}
