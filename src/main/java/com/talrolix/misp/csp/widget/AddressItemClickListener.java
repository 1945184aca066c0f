/*
 * Handles a tap on a first-level row. The tapped entry's name and id become selectedCity and
 * selectedProvince, and its children are looked up in cityMap. With children, a background load of
 * their own children starts while the expandable list slides in; without children, the tapped
 * entry is returned as the final address, the same way a child tap is returned.
 */
package com.talrolix.misp.csp.widget;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

import java.util.List;

class AddressItemClickListener implements AdapterView.OnItemClickListener{

	final AddressActivity activity;

	AddressItemClickListener(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reading the item through the adapter gives the same object the tapped row displays.
		AddressPo po = (AddressPo) ((Adapter) parent.getAdapter()).getItem(position);
		activity.selectedCity = (po.getAreaName());
		activity.selectedProvince = (po.getAreaId());

		activity.cities = (List<AddressPo>) activity.cityMap.get(po.getAreaId());
		// A null or empty child list means the entry has no lower level, so it is chosen outright.
		if (activity.cities != null && activity.cities.size() > 0) {
			AddressCityLoadThread loadThread = new AddressCityLoadThread(this);
			loadThread.start();

			// The list is shown and animated at once, and its adapter arrives later when the
			// thread posts message 1.
			activity.expandableList.setVisibility(View.VISIBLE);
			activity.expandableList.startAnimation(activity.slideInFromRight);
			activity.level = "city";
		} else {
			if (activity.groupId != -1) {
				ParamViewFactory.setAddressValue(
						activity.groupId,
						activity.selectedCity, po.getAreaId());
				activity.finish();
			} else {
				Intent intent = new Intent();
				intent.putExtra("addName", activity.selectedCity);
				Log.i(activity.level, "areaNmae: "
						+ activity.selectedCity);
				intent.putExtra("addAreaId", po.getAreaId());
				// As with a child tap, the request code doubles as the result code, with 100 when
				// it is -1.
				if (activity.requestCode != -1) {
					activity.setResult(activity.requestCode, intent);
				} else {
					activity.setResult(100, intent);
				}
				activity.finish();
			}
		}
	}

}
