/*
 * Handles a tap in the city list by closing the address picker with the chosen province and city.
 * When the activity's groupId is not -1, the value goes straight into ParamViewFactory. Otherwise
 * it is returned to the caller as an activity result with code 101.
 */
package com.talrolix.misp.csp.widget;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

class CityItemClickListener implements AdapterView.OnItemClickListener {

	final ShortAddress2Activity activity;

	CityItemClickListener(ShortAddress2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.provinceList.setVisibility(View.VISIBLE);
		activity.level = "city";
		AddressPo cityPo = this.activity.cities.get(position);
		if (this.activity.groupId != -1) {
			ParamViewFactory.setAddressValue(this.activity.groupId,
					this.activity.selectedProvince + " "
							+ cityPo.getAreaName(), cityPo.getAreaId());
			this.activity.finish();
		} else {
			Intent upIntent = new Intent();
			// The display name joins province and city with one space, so province "P" and city
			// "C" give "P C"; the two parts also go separately in pName and cName.
			upIntent.putExtra("addName",
					this.activity.selectedProvince + " "
							+ cityPo.getAreaName());
			Log.i(this.activity.level, "areaNmae: "
					+ this.activity.selectedProvince);
			upIntent.putExtra("addAreaId", cityPo.getAreaId());

			upIntent.putExtra("pName", this.activity.selectedProvince);
			upIntent.putExtra("cName", cityPo.getAreaName());

			this.activity.setResult(101, upIntent);

			this.activity.finish();
		}
	}

}
