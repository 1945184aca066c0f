/*
 * Receives the load threads' completion messages on the thread that created it and installs the
 * matching adapter. A what of 0 puts provinces into cityList, and any other value puts cities with
 * their cityCache children into expandableList; both paths first dismiss the progress dialog.
 */
package com.talrolix.misp.csp.widget;

import android.os.Handler;
import android.os.Message;

import com.talrolix.misp.csp.ui.adapter.AddressExpandableAdapter;
import com.talrolix.misp.csp.util.ProgressDialogHelper;

class AddressHandler extends Handler{
	final AddressActivity activity;

	AddressHandler(AddressActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		ProgressDialogHelper.dismissProgress();
		if(msg.what == 0){
			activity.cityList.setAdapter(new AddressAdapter(activity, activity, activity.provinces));
		}else{
			activity.expandableList.setAdapter(new AddressExpandableAdapter(activity, activity.cities, activity.cityCache));
		}
	}
}
