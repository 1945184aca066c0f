/*
 * Push service built on XmppRunService that sends a start request for itself whenever it is
 * destroyed.
 */
package com.talrolix.misp.csp.push;

import android.content.Intent;

import com.talrolix.android.net.push.XmppRunService;

/**
 * xmpp后台服务，被销毁时重新启动自身。
 *
 */
public class PnService extends XmppRunService {

	@Override
	public void onDestroy() {
		Intent intent = new Intent();
		intent.setClass(this, PnService.class);
		startService(intent);
		super.onDestroy();
	}

	
}
