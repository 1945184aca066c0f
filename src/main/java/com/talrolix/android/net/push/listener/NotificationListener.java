/*
 * Receives packets from the XMPP connection. For a PNMessage whose XML carries the androidpn
 * notification namespace, it logs the message, sends the server a result IQ and then hands the
 * message to XmppManager for broadcast. Packets of any other type are ignored.
 */
package com.talrolix.android.net.push.listener;

import android.util.Log;

import com.talrolix.android.net.push.XmppManager;
import com.talrolix.android.net.push.content.PNMessage;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;

/**
 * 监听服务器通知
 * 
 */
public class NotificationListener implements PacketListener {

	private final XmppManager xmppManager;
	private static final String tag =  NotificationListener.class.getSimpleName();

	public NotificationListener(XmppManager xmppManager) {
		this.xmppManager = xmppManager;
	}

	@Override
	public void processPacket(Packet packet) {
		Log.i(tag, "NotificationListener get PNMessage!");
		if (packet instanceof PNMessage) {
			PNMessage notification = (PNMessage) packet;
			if (notification.getChildElementXML().contains("androidpn:iq:notification")) {
				Log.i(tag, notification.toString());
				// createResultIQ makes a result IQ with the request's packet id and swapped
				// addresses, so the server can match the reply to its notification.
				IQ response = PNMessage.createResultIQ(notification);
				xmppManager.getConnection().sendPacket(response);
				xmppManager.sendMessageBroadcast(notification);
			}

		}
	}

}
