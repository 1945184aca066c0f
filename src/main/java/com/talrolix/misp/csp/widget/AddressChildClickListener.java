/*
 * Handles a tap on a child row of the expandable list and ends the address picker with that
 * choice. It joins selectedCity, the tapped group's name and the child's name with spaces. It then
 * either hands the result to ParamViewFactory under groupId or returns it in an Intent result, and
 * in both branches the activity finishes.
 */
package com.talrolix.misp.csp.widget;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.talrolix.misp.csp.po.AddressPo;
import com.talrolix.misp.csp.ui.insure.support.ParamViewFactory;

import java.util.List;

class AddressChildClickListener implements ExpandableListView.OnChildClickListener{
	
	final AddressActivity activity;

	AddressChildClickListener(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view,
			int groupPosition, int childPosition, long id) {
		activity.expandableList.setVisibility(View.VISIBLE);
		activity.level = "city";
		// groupPosition indexes cities. childPosition indexes the list stored in cityCache under
		// that group's areaId.
		String name = (((AddressPo)activity.cities.get(groupPosition)).getAreaName());
		String areaId = (((AddressPo)activity.cities.get(groupPosition)).getAreaId());
		// AddressCityLoadThread fills cityCache before it posts the message that builds the
		// expandable adapter, so a group's entry exists by the time its children can be tapped.
		AddressPo po = ((List<AddressPo>) activity.cityCache.get(((AddressPo) activity.cities.get(groupPosition)).getAreaId())).get(childPosition);

		if (activity.groupId != -1) {
			ParamViewFactory.setAddressValue(
					activity.groupId,
					activity.selectedCity + " " + name+" " + po.getAreaName(), po.getAreaId());
			activity.finish();
		} else {
			Intent intent = new Intent();
			intent.putExtra("addName", activity.selectedCity + " " + name+" "
					+ po.getAreaName());
			Log.i(activity.level, "areaNmae: "
					+ activity.selectedCity);
			intent.putExtra("addAreaId", po.getAreaId());
			intent.putExtra("cityAreaId", areaId);
			intent.putExtra("proAreaId", activity.selectedProvince);
			// The request code is reused as the result code, and -1 (none given) falls back to
			// 100.
			if (activity.requestCode != -1) {
				activity.setResult(activity.requestCode, intent);
			} else {
				activity.setResult(100, intent);
			}
			activity.finish();
		}

		// Returning false reports the click as not consumed.
		return false;
	}

}
