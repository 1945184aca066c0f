/*
 * Handles server replies for the home screen. A CommonResponseVO reply is treated as the result of
 * the device key upload: it is logged on success and shown as a toast otherwise. A
 * UserLoginResponseVO reply sets the force-login flag from its code.
 */
package com.talrolix.misp.csp.ui.home;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.talrolix.android.net.cache.ServerMessageHandler;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.android.util2.ToastUtil;
import com.talrolix.misp.csp.user.vo.UserLoginResponseVO;
import com.talrolix.misp.pub.vo.CommonResponseVO;

class DeviceKeyHandler extends ServerMessageHandler {
	final HomeActivity activity;

	DeviceKeyHandler(HomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onServerMessage(Message msg) {
		if (msg.obj != null && msg.obj instanceof CommonResponseVO) {
			CommonResponseVO res = (CommonResponseVO) msg.obj;
			// The comparison starts from the literal, so a null code goes to the failure branch
			// instead of throwing.
			if ("200".equals(res.getCode())) {
				Log.i(HomeActivity.className, "devicekey 成功发送至服务器");
			} else {
				ToastUtil.showLong(activity, res.getShowMessage());
			}
		}else if(msg.obj!=null && msg.obj instanceof UserLoginResponseVO){
			UserLoginResponseVO res = (UserLoginResponseVO) msg.obj;
			if ("200".equals(res.getCode())) {
				UserSettings.setForceLogin(true);
			} else {
				UserSettings.setForceLogin(false);
				//登录失败删除自动登录
				UserSettings.saveAutoLogin(activity, false);
			}			
		}
	}

}
