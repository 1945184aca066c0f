package com.talrolix.misp.csp.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrolix.android.util2.Logger;
import com.talrolix.android.net.push.content.PNMessage;

/**
 * This broadcast receiver receives the broadcast from the Pn Service when a
 * message is received from the server.
 *
 */
public final class MessageReceiver extends BroadcastReceiver {

	private static final String tag = MessageReceiver.class.getSimpleName();

	// 显示通知
	private Notifier notifier;

	public MessageReceiver() {
		notifier = new Notifier();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.info(MessageReceiver.class, "onReceive message");

		String action = intent.getAction();

		// Only this action is handled; any other broadcast is logged and ignored.
		if ("org.androidpn.client.SHOW_NOTIFICATION"
				.equals(action)) {

			// The intent must carry a PNMessage under this key; title and content are read without
			// a null check.
			PNMessage message = (PNMessage) intent
					.getSerializableExtra("xmpp_pn_message");

			notifier.sendNotify(context, message.getTitle(),message.getContent());

		}
	}

}
