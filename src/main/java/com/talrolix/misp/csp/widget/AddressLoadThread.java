/*
 * Background loader for the address picker. It reads every province, then each province's cities,
 * into fields of the owning ShortAddress2Activity. When done it posts message 0 to that activity's
 * handler so the UI side can use the filled data.
 */
package com.talrolix.misp.csp.widget;

import com.talrolix.misp.csp.dao.JobAddressDao;
import com.talrolix.misp.csp.po.AddressPo;

import java.util.HashMap;
import java.util.List;

class AddressLoadThread extends Thread {

	final ShortAddress2Activity activity;

	AddressLoadThread(ShortAddress2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.provinces = JobAddressDao.getInstance(this.activity).findAllProvinces2();

		// 初始化cityMap
		this.activity.cityMap = new HashMap<String, List<AddressPo>>();
		for (AddressPo province : this.activity.provinces) {
			List<AddressPo> cities = JobAddressDao.getInstance(this.activity)
					.findAllCitysByProvinceId2(province.getAreaId());
			this.activity.cityMap.put(province.getAreaId(), cities);
		}

		this.activity.handler.sendEmptyMessage(0);
		super.run();
	}

}
