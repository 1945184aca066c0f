/*
 * Installs adapters when load messages arrive, dismissing the loading dialog first each time. A
 * what of 0 puts provinces into cityList, and any other what puts cities into provinceList.
 */
package com.talrolix.misp.csp.widget;

import android.os.Handler;
import android.os.Message;

import com.talrolix.android.util2.LoadingDialog;

class ShortAddress2Handler extends Handler{

	final ShortAddress2Activity activity;

	ShortAddress2Handler(ShortAddress2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadingDialog.dismiss();
		if(msg.what == 0){
			activity.cityList.setAdapter(new ShortAddress2Adapter(activity, activity, activity.provinces));
		}else{
			activity.provinceList.setAdapter(new ShortAddress2Adapter(activity, activity, activity.cities));
		}
	}
}
