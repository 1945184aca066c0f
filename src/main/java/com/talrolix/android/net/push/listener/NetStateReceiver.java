/*
 * Reacts to connectivity broadcasts by driving the XmppManager of the given XmppRunService. With
 * no active network it disconnects. When a network is connected, it connects only if both the
 * static XmppRunService.isCanReconnected flag and the manager's isNeedReconnect are true.
 */
package com.talrolix.android.net.push.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.talrolix.android.net.push.XmppRunService;

/**
 * 监听网络改变
 * 
 */
public class NetStateReceiver extends BroadcastReceiver{

	private static final String tag = NetStateReceiver.class.getSimpleName();

	private XmppRunService notificationService;

	public NetStateReceiver(XmppRunService notificationService) {
		super();
		this.notificationService = notificationService;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null) {
			// If a network exists but is not yet connected, nothing is done.
			if (activeNetInfo.isConnected()) {
				if (XmppRunService.isCanReconnected && notificationService.getXmppManager().isNeedReconnect()) {
					Log.i(tag, "Net connected goto connect!");
					notificationService.getXmppManager().connect();
				}
			}
		} else {
			Log.w(tag, "NetStateReceiver - Network unavailable");
			notificationService.getXmppManager().disconnect();
		}
	}

}
