/*
 * Reads the provinces and, for each one, its cities through the DAO's HaveOrgan queries on a
 * worker thread. It fills provinces and citiesByProvince keyed by area id, then posts message 0 so
 * that ShortAddressHandler builds the province list on the main thread.
 */
package com.talrolix.misp.csp.widget;

import com.talrolix.misp.csp.dao.JobAddressDao;
import com.talrolix.misp.csp.po.AddressPo;

import java.util.HashMap;
import java.util.List;

class ShortAddressProvinceLoadThread extends Thread {

	final ShortAddressActivity activity;
	ShortAddressProvinceLoadThread(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.provinces = JobAddressDao.getInstance(activity)
				.findAllProvincesHaveOrgan();
		activity.citiesByProvince = new HashMap<String, List<AddressPo>>();
		for (AddressPo po : activity.provinces) {
			List<AddressPo> cities = JobAddressDao.getInstance(activity)
					.findAllCitysByProvinceIdHaveOrgan(po.getAreaId());
			activity.citiesByProvince.put(po.getAreaId(), cities);
		}

		// The message is sent only after both fields are filled, so the handler never sees a
		// partial province list.
		activity.handler
				.sendEmptyMessage(0);
		super.run();
	}
}
