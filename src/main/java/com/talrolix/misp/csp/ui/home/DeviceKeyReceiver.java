/*
 * Broadcast receiver bound to a HomeActivity. When a broadcast arrives and a user is logged in, it
 * reads the xmpp_device_key extra and sends it in an encrypted request with code 0063. The reply
 * is handed to the activity's loginCallback.
 */
package com.talrolix.misp.csp.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.csp.user.vo.DeviceKeyRequestVO;

class DeviceKeyReceiver extends BroadcastReceiver {
	final HomeActivity activity;

	DeviceKeyReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		//判断用户是否已经登录,登录了才上传	
		if(UserSettings.isLoggedIn(activity)){
			String deviceKey = intent.getStringExtra("xmpp_device_key");
			Log.i("HomeActivity.registerReceiver", deviceKey);
			DeviceKeyRequestVO reqVo = new DeviceKeyRequestVO();
			reqVo.setDeviceKey(deviceKey);
			NetApi.sendEncryptedRequest(context, activity.loginCallback,
					"0063", reqVo);		
		}
	}
}
