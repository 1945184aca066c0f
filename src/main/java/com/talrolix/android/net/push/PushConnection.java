package com.talrolix.android.net.push;

import android.util.Log;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;

import java.io.IOException;
import java.io.Writer;

/**
 * XMPP connection whose login state is set by the push client itself (the device-key login is a
 * plain IQ, not a SASL login), with a keep-alive thread that tells the manager when the link dies.
 */
public class PushConnection extends XMPPConnection {

	private static final String tag = PushConnection.class.getSimpleName();

	private volatile boolean authenticated;

	public PushConnection(ConnectionConfiguration config) {
		super(config);
	}

	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}

	@Override
	public boolean isAuthenticated() {
		return authenticated;
	}

	/**
	 * Writes a whitespace keep-alive every keep-alive interval while this is the manager's
	 * connection and it is connected; a failed write asks the manager to reconnect.
	 */
	public void startKeepAliveThread(final XmppManager xmppManager) {
		final int interval = SmackConfiguration.getKeepAliveInterval() > 0 ? SmackConfiguration.getKeepAliveInterval() : 30000;
		Thread thread = new Thread("XMPP keep-alive") {
			@Override
			public void run() {
				while (xmppManager.getConnection() == PushConnection.this && isConnected()) {
					try {
						Thread.sleep(interval);
					} catch (InterruptedException e) {
						return;
					}
					Writer out = writer;
					if (out == null || !isConnected()) {
						return;
					}
					try {
						synchronized (out) {
							out.write(" ");
							out.flush();
						}
					} catch (IOException e) {
						Log.e(tag, "keep-alive failed: " + e.getMessage());
						xmppManager.reconnect();
						return;
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
}
