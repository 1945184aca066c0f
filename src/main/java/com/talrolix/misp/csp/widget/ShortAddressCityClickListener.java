/*
 * Finishes the picker with the tapped city, named as provinceName, a space and the city's name;
 * "A" and "B", for example, give "A B". With a groupId, the name and area id go to
 * ParamViewFactory. Otherwise they are returned, along with the separate province and city names,
 * in an Intent under result code 101.
 */
package com.talrolix.misp.csp.widget;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

class ShortAddressCityClickListener implements AdapterView.OnItemClickListener{

	final ShortAddressActivity activity;
	ShortAddressCityClickListener(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.cityList.setVisibility(View.VISIBLE);
		activity.level = "city";
		// Indexing cities by position matches the displayed rows because ShortAddressAdapter
		// reordered this same list in place.
		AddressPo po = (AddressPo) activity.cities.get(position);
		if (activity.groupId != -1) {
			ParamViewFactory.setAddressValue(
					activity.groupId,
					activity.provinceName +" "+ po.getAreaName(), po.getAreaId());
			activity.finish();
		} else {
			Intent intent = new Intent();
			intent.putExtra("addName", activity.provinceName+" "+po.getAreaName());
			Log.i(activity.level, "areaNmae: " + activity.provinceName);
			intent.putExtra("addAreaId", po.getAreaId());
			intent.putExtra("pName", activity.provinceName);
			intent.putExtra("cName", po.getAreaName());
			
			activity.setResult(101, intent);
			activity.finish();
		}
	}
}
