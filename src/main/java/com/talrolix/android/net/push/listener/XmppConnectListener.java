/*
 * Receives Smack connection events for an XmppManager, and several callbacks only write to the
 * log. When the connection closes on an error, it disconnects any connection still open and calls
 * xmppManager.reconnect(). After a successful reconnection it resets the manager's reconnect
 * waiting time.
 */
package com.talrolix.android.net.push.listener;

import android.util.Log;

import com.talrolix.android.net.push.XmppManager;

import org.jivesoftware.smack.ConnectionListener;

/**
 * xmpp 连接监听
 * 
 */
public class XmppConnectListener implements ConnectionListener {

	private static final String tag = XmppConnectListener.class.getSimpleName();
	private final XmppManager xmppManager;

	public XmppConnectListener(XmppManager xmppManager) {
		this.xmppManager = xmppManager;
	}

	@Override
	public void connectionClosed() {
		Log.d(tag, "connectionClosed()...");
	}

	@Override
	public void connectionClosedOnError(Exception e) {
		Log.e(tag, "XmppConnectListener connectionClosedOnError");
		// A null connection is skipped, and one that still reports connected is closed before
		// reconnect is called.
		if (xmppManager.getConnection() != null
				&& xmppManager.getConnection().isConnected()) {
			xmppManager.getConnection().disconnect();
		}
		xmppManager.reconnect();
	}

	@Override
	public void reconnectingIn(int seconds) {
		Log.d(tag, "reconnectingIn()...");
	}

	@Override
	public void reconnectionFailed(Exception e) {
		Log.d(tag, "reconnectionFailed()...");
	}

	@Override
	public void reconnectionSuccessful() {
		Log.d(tag, "reconnectionSuccessful()...");
		if (xmppManager != null) {
			xmppManager.resetWaitingTime();
		}
	}

}
