/*
 * Static helpers for apps: the broadcast action and extra keys used by XmppManager, reads of the
 * device key it stores under "xmpp_regid", and starting or stopping a concrete XmppRunService
 * subclass.
 */
package com.talrolix.android.net.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talrolix.android.utils.PrefsUtils;

public final class XmppSDK {

	private static final String tag = XmppSDK.class.getSimpleName();

	/**
	 * Notification 相关的key
	 */
	public static final String ACTION_SEND_DEVICE_KEY_ACTION = "org.androidpn.client.SEND_DEVICE_KEY";

	public static final String PN_DEVICE_KEY = "xmpp_device_key";

	public static final String PN_MESSAGE_KEY = "xmpp_pn_message";
	
	public static final String ACTION_SHOW_NOTIFICATION = "org.androidpn.client.SHOW_NOTIFICATION";

	/**
	 * 返回notification的regid
	 */
	public static String getRegDeviceKey(Context context) {
		return PrefsUtils.getStringPref(context, "xmpp_regid");
	}

	/**
	 * 判断是否需要reg，注册到notification服务器
	 */
	public static boolean isNeedToRegPN(Context context){
		String regdevicekey = PrefsUtils.getStringPref(context, "xmpp_regid");
		// This is the inverse of XmppManager.isRegistered: a null or empty stored key means
		// registration is needed.
		if (TextUtils.isEmpty(regdevicekey)) {
			return true;
		}
		return false;
	}
	
	/**
	 * 启动Service
	 */
	public static <T extends XmppRunService> void startService(Context context, Class<T> cls){
		Intent intentService = new Intent(context, cls);
		// Every start call reaches onStart, which connects only when the session is missing or not
		// logged in.
		context.startService(intentService);
	}
	
	/**
	 * 销毁当前pn service
	 */
	public static <T extends XmppRunService> void stopService(Context context, Class<T> cls) {
		Intent intentService = new Intent(context, cls);
		context.stopService(intentService);
	}
	
}
