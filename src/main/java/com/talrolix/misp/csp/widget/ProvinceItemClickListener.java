/*
 * Handles a tap in the province list. It records the province name and takes that province's
 * cities from the cityMap built by AddressLoadThread. It then starts CityLoadThread to notify the
 * handler and slides the list in from the right in city mode.
 */
package com.talrolix.misp.csp.widget;

import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.po.AddressPo;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {

	final ShortAddress2Activity activity;

	ProvinceItemClickListener(ShortAddress2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AddressPo provincePo = (AddressPo) parent.getAdapter().getItem(position);

		this.activity.selectedProvince = provincePo.getAreaName();

		this.activity.cities = this.activity.cityMap.get(provincePo.getAreaId());
		new CityLoadThread(this).start();

		this.activity.provinceList.setVisibility(View.VISIBLE);
		this.activity.provinceList.startAnimation(this.activity.slideInFromRight);
		this.activity.level = "city";
	}

}
