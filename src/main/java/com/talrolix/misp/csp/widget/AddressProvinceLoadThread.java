/*
 * Loads every province and each province's children on a worker thread and stores them in
 * activity.provinces and in activity.cityMap keyed by area id. It then posts message 0 so that
 * AddressHandler builds the first-level adapter on the handler's thread.
 */
package com.talrolix.misp.csp.widget;

import com.talrolix.misp.csp.dao.JobAddressDao;
import com.talrolix.misp.csp.po.AddressPo;

import java.util.HashMap;
import java.util.List;

class AddressProvinceLoadThread extends Thread{

	final AddressActivity activity;

	AddressProvinceLoadThread(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.provinces = JobAddressDao.getInstance(activity).findAllProvinces();
		// A fresh map replaces any earlier one before it is filled.
		activity.cityMap = new HashMap<String, List<AddressPo>>();
		for (AddressPo city_menu_po : activity.provinces) {
			List<AddressPo> citys = JobAddressDao.getInstance(activity).findAllCitysByProvinceId(city_menu_po.getAreaId());
			activity.cityMap.put(city_menu_po.getAreaId(), citys);
		}
		activity.handler.sendEmptyMessage(0);
		super.run();
	}
}
