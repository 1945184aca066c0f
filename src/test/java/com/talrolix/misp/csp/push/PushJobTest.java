/*
 * Tests the push job against a local PushServer that is started before each test and stopped after
 * it, with any PnService built by the test destroyed first. The first test starts PnService
 * through XmppSDK and waits for the device to come online. It checks the registration data and the
 * device-key broadcast, then sends notifications, checking the shown text and the screen that
 * tapping opens. The second test lets HomeActivity start the service for a logged-in user and
 * waits for the device key to reach that user's record in the Store.
 */
package com.talrolix.misp.csp.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.talrolix.android.net.push.XmppSDK;
import com.talrolix.misp.csp.BackendTestSupport;
import com.talrolix.misp.csp.R;
import com.talrolix.misp.csp.ui.home.HomeActivity;
import com.talrolix.misp.csp.ui.ownerpolicy.message.MessageCenterActivity;
import com.talrolix.misp.csp.ui.selfservice.claim.ClaimListActivity;
import com.talrolix.misp.csp.ui.selfservice.noticeservice.NoticeDetailsListActivyty;

import stub.backend.Store;
import stub.push.PushServer;

/** The push job as HomeActivity starts it, on the push stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends BackendTestSupport {

	private PushServer push;
	private ServiceController<PnService> service;

	@Before
	public void startPush() throws Exception {
		push = PushServer.start(PushServer.PORT);
	}

	@After
	public void stopPush() {
		// Stays null when a test stops before building the service, so only a built service is
		// destroyed.
		if (service != null) {
			service.destroy();
		}
		push.stop();
	}

	@Test
	public void registersLogsInAndOpensTheScreenOfEachNotificationType() throws Exception {
		final Application app = (Application) context();
		// A fixed ANDROID_ID lets the test check the deviceId that the push server records for the
		// registration.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		XmppSDK.startService(app, PnService.class);
		// Under Robolectric, startService only records the intent, so the test builds and starts
		// PnService itself from that recorded intent.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(PnService.class.getName(), started.getComponent().getClassName());
		service = Robolectric.buildService(PnService.class, started).create().startCommand(0, 1);

		// Registration and login run on background threads, so waitUntil polls until the server
		// lists the device as online.
		waitUntil(() -> !push.onlineDevices().isEmpty());
		String key = XmppSDK.getRegDeviceKey(app);
		assertEquals(key, push.onlineDevices().get(0));
		assertEquals("a1b2c3d4", push.device(key).get("deviceId"));
		assertEquals("csp-dev-appkey", push.device(key).get("appKey"));
		// The last matching broadcast is kept; if none was sent, keySent stays null and the key
		// assertion cannot pass.
		Intent keySent = null;
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if (XmppSDK.ACTION_SEND_DEVICE_KEY_ACTION.equals(i.getAction())) {
				keySent = i;
			}
		}
		assertEquals(key, keySent.getStringExtra(XmppSDK.PN_DEVICE_KEY));

		// plain text, no type: the message centre (first, as the receiver keeps the last type it read)
		Intent open = notify(app, "New message", "You have a message", "You have a message");
		assertEquals(MessageCenterActivity.class.getName(), open.getComponent().getClassName());
		assertNull(open.getStringExtra("id"));
		assertEquals("New message", open.getStringExtra("title"));
		// For a JSON payload, the text shown is its content field, not the raw JSON, and type
		// "002" opens ClaimListActivity.
		open = notify(app, "Claim update", "Claim paid", "{\"content\":\"Claim paid\",\"id\":\"7\",\"type\":\"002\"}");
		assertEquals(ClaimListActivity.class.getName(), open.getComponent().getClassName());
		// Type "003" opens NoticeDetailsListActivyty and passes the payload id as the newsId
		// extra.
		open = notify(app, "Notice letter", "Your notice", "{\"content\":\"Your notice\",\"id\":\"55\",\"type\":\"003\"}");
		assertEquals(NoticeDetailsListActivyty.class.getName(), open.getComponent().getClassName());
		assertEquals("55", open.getStringExtra("newsId"));
	}

	@Test
	public void homeSendsTheDeviceKeyOfALoggedInUserToTheBackend() throws Exception {
		final Application app = (Application) context();
		loginSeedUser();
		Robolectric.buildActivity(HomeActivity.class).setup();
		Intent started = null;
		// Drains every started-service intent and keeps the last one aimed at PnService, ignoring
		// other services.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			started = PnService.class.getName().equals(i.getComponent().getClassName()) ? i : started;
		}
		service = Robolectric.buildService(PnService.class, started).create().startCommand(0, 1);
		// Done when the key that XmppSDK registered equals the deviceKey stored on user 1 in the
		// backend Store.
		waitUntil(() -> XmppSDK.getRegDeviceKey(app) != null
				&& XmppSDK.getRegDeviceKey(app).equals(Store.current().find("users", "userId", 1).get("deviceKey")));
	}

	/** Sends from the stand-in; checks the text the app shows for it, returns what tapping it opens. */
	private Intent notify(Context app, final String title, String shown, String content) throws Exception {
		// Every notification uses Notifier.NOTIFICATION_ID, so the wait also requires the ticker
		// to equal this title; that separates the new notification from the one posted before it.
		final String id = push.sendNotification("all", title, content);
		final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitUntil(() -> push.acknowledged(id) && shadowOf(nm).getNotification(Notifier.NOTIFICATION_ID) != null
				&& title.equals(shadowOf(nm).getNotification(Notifier.NOTIFICATION_ID).tickerText));
		Notification n = shadowOf(nm).getNotification(Notifier.NOTIFICATION_ID);
		// Inflates the notification's RemoteViews so the title and text fields can be read like
		// ordinary views.
		View view = n.contentView.apply(app, null);
		assertEquals(title, ((TextView) view.findViewById(R.id.title)).getText().toString());
		assertEquals(shown, ((TextView) view.findViewById(R.id.text)).getText().toString());
		// The PendingIntent's saved intent is what a tap on the notification would start.
		return shadowOf(n.contentIntent).getSavedIntent();
	}
}
