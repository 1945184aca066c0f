/*
 * Runs on a worker thread after a first-level entry with children is tapped, so the DAO queries
 * stay off the main thread. Message 1 tells AddressHandler that cityCache is complete, and the
 * handler then builds the expandable adapter from cities and cityCache.
 */
package com.talrolix.misp.csp.widget;

import com.talrolix.misp.csp.dao.JobAddressDao;
import com.talrolix.misp.csp.po.AddressPo;

import java.util.List;

/**
 * Fills cityCache with the children of every entry in cities, then posts message
 * 1.
 */
class AddressCityLoadThread extends Thread{

	final AddressItemClickListener listener;

	AddressCityLoadThread(AddressItemClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		for (AddressPo po : listener.activity.cities) {
			List<AddressPo> countys = JobAddressDao.getInstance(
					listener.activity).findAllCitysByProvinceId(
					po.getAreaId());
			listener.activity.cityCache.put(po.getAreaId(), countys);
		}

		listener.activity.handler.sendEmptyMessage(1);
		// Thread.run with no Runnable does nothing, so this call adds no work.
		super.run();
	}
}
