/*
 * Runs on the main thread and dismisses the loading dialog for every message before installing an
 * adapter: message 0 fills provinceList from provinces, and any other message fills cityList from
 * cities.
 */
package com.talrolix.misp.csp.widget;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;

class ShortAddressHandler extends Handler {

	final ShortAddressActivity activity;

	ShortAddressHandler(ShortAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadingDialog.dismiss();
		if (msg.what == 0) {
			activity.provinceList
					.setAdapter(new ShortAddressAdapter(activity, activity,
							activity.provinces));
		} else {
			activity.cityList.setAdapter(new ShortAddressAdapter(activity,
					activity, activity.cities));
		}
	}
}
