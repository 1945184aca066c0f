/*
 * Opens the city level for a tapped province. It records the province's name, picks its cities
 * from citiesByProvince by area id and starts the thread whose message makes the handler build
 * cityList's adapter, while cityList slides in at once.
 */
package com.talrolix.misp.csp.widget;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.po.AddressPo;

import java.util.List;

class ShortAddressProvinceClickListener implements AdapterView.OnItemClickListener {

	final ShortAddressActivity activity;

	ShortAddressProvinceClickListener(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taking the item from the adapter gives the entry shown at that row after the 直辖市
		// reordering.
		AddressPo po = (AddressPo) ((Adapter) parent.getAdapter()).getItem(position);
		activity.provinceName = po.getAreaName();
		activity.cities = (List<AddressPo>) activity.citiesByProvince
				.get(po.getAreaId());

		// cities must be set before the thread starts, because the handler reads it when message 1
		// arrives.
		ShortAddressCityLoadThread loadThread = new ShortAddressCityLoadThread(this);
		loadThread.start();

		activity.cityList.setVisibility(View.VISIBLE);
		activity.cityList.startAnimation(activity.slideInAnimation);
		activity.level = "city";
	}

}
