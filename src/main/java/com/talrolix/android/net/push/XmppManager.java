/*
 * Drives a push client's XMPP session through three stages: connect, register the device, then log
 * in. Each stage is a fresh Runnable queued with XmppRunService.submitTask, and each stage queues
 * the next one when it succeeds. The registration and login stages send an IQ packet and continue
 * from a listener that is filtered on that packet's ID. The shared state is the current
 * PushConnection and the device key stored under the "xmpp_regid" preference, which decides
 * whether registration is skipped. After login, PNMessage packets go to the notification listener,
 * and sendMessageBroadcast re-sends a message as a permission-protected broadcast.
 */
package com.talrolix.android.net.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.talrolix.android.net.NetApi;
import com.talrolix.android.net.push.content.LoginPack;
import com.talrolix.android.net.push.content.PNMessage;
import com.talrolix.android.net.push.content.PNMessageParseUtil;
import com.talrolix.android.net.push.content.ReconnectionTask;
import com.talrolix.android.net.push.listener.NotificationListener;
import com.talrolix.android.net.push.listener.XmppConnectListener;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.utils.PrefsUtils;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Registration;
import org.jivesoftware.smack.provider.ProviderManager;

/**
 * This class is to manage the XMPP connection between client and server.
 * 
 */
public class XmppManager {

	/**
	 * Bound to the Looper of the thread that constructs the manager, which is the service's main
	 * thread when it is built from XmppRunService.onStart.
	 */
	public Handler handler = new Handler();
	
	static final String tag = XmppManager.class.getSimpleName();

	Context context;

	/**
	 * Replaced on each run of the connection task and null until the first run, which is why
	 * isConnected and isAuthenticated check for null.
	 */
	PushConnection connection;

	private XmppConnectListener connectionListener;

	private PacketListener notificationPacketListener;

	private ReconnectionTask reconnectionTask;

	/**
	 * The same object as context, kept with its service type so every stage task can be queued on
	 * its executor.
	 */
	private XmppRunService notificationService;

	/**
	 * Host and port are read once in the constructor, so a changed push address only takes effect
	 * in a new manager.
	 */
	String xmppHost;

	int xmppPort;

	/**
	 * Constructor.
	 */
	public XmppManager(XmppRunService context) {
		this.context = context;
		this.notificationService = context;
		this.connectionListener = new XmppConnectListener(this);
		this.notificationPacketListener = new NotificationListener(this);
		this.reconnectionTask = new ReconnectionTask(this);

		xmppHost = NetApi.getPushIp(context);
		// parseInt throws NumberFormatException if the stored port is not a decimal number, and
		// the manager is then never built.
		xmppPort = Integer.parseInt(NetApi.getPushPort(context));
	}

	/**
	 * Connect to the server, then register.
	 */
	private Runnable getConnectionTask() {
		return new Runnable() {
			public void run() {
				Log.d(tag, "ConnectionTask run...");
				// With a connection already up, the task goes straight to registration, so a
				// repeated connect() does not open a second socket.
				if (!isConnected()) {
					// Create the configuration for this new connection
					ConnectionConfiguration connConfig = new ConnectionConfiguration(xmppHost, xmppPort);
					Log.i(tag, "xmppHost: " + xmppHost + " xmppPort: " + xmppPort);
					// TLS is required and SASL is disabled; the session is authenticated by the
					// LoginPack exchange in the login task instead.
					connConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
					connConfig.setSASLAuthenticationEnabled(false);
					connConfig.setCompressionEnabled(false);
					PushConnection connection = new PushConnection(connConfig);
					// The connection is published before connect() so that isConnected and the
					// later tasks see this connection even if connecting fails.
					setConnection(connection);
					try {
						// Connect to the server
						connection.connect();
						Log.i(tag, "Connected successfully");
						// regPN only queues the registration task on the service's single-thread
						// executor, so it runs after this task ends, by which point the IQ
						// provider below is registered.
						regPN();
						// packet provider
						ProviderManager.getInstance().addIQProvider("notification", "androidpn:iq:notification",
								new PNMessageParseUtil());
					} catch (XMPPException e) {
						Log.e(tag, "Connection Exception: " + e.getMessage());
						// On failure, the shared reconnection task is queued, and its timing is
						// left to ReconnectionTask.
						reconnect();
					}
				} else {
					Log.i(tag, "Connected already!");
					regPN();
				}
			}
		};
	}

	/**
	 * Reg to server when connected.
	 */
	private Runnable getRegTask() {
		return new Runnable() {
			public void run() {
				Log.d(tag, "RegTask run...");
				// isRegistered only checks for a stored device key, so once a key is saved every
				// later connect goes straight to login.
				if (!isRegistered()) {
					 Registration reg = new Registration();
					
					 // Matches only the IQ reply that carries this request's packet ID.
					 AndFilter packetFilter = new AndFilter(new PacketIDFilter(
					 reg.getPacketID()), new PacketTypeFilter(
					 IQ.class));
					
					 PacketListener packetListener = new PacketListener() {
						
					 public void processPacket(Packet packet) {
							
					 if (packet instanceof IQ) {
					 IQ response = (IQ) packet;
					 if (response.getType() ==
					 IQ.Type.ERROR) {
					 // Errors whose text contains "409" are dropped without logging, and others
					 // log their condition; neither case retries or logs in.
					 if
					 (!response.getError().toString().contains(
					 "409")) {
					 Log.e(tag,
					 response.getError().getCondition());
					 }
					 } else if
					 (response.getType()==IQ.Type.RESULT){
					
					
					 String deviceKey =
					 StringUtils.substringBetween(response.getChildElementXML(),
					 "<deviceKey>", "</deviceKey>");
					 Log.i(tag, "RegPN success deviceKey is: " + deviceKey);
					 Intent intent = new
					 Intent(XmppSDK.ACTION_SEND_DEVICE_KEY_ACTION);
					
					 intent.putExtra(XmppSDK.PN_DEVICE_KEY, deviceKey);
					 // Only receivers holding the permission named after the package plus
					 // ".PN.MESSAGE.PER" get the device key.
					 context.sendBroadcast(intent, context.getPackageName() + ".PN.MESSAGE.PER");
					
					
					 // Saving the key makes isRegistered true, and the login task reads it back
					 // from here as its deviceKey attribute.
					 PrefsUtils.putStringPref(context,
							 "xmpp_regid", deviceKey);
					
					 //登录
					 loginPN();
					 }
					 }
					 }
					 };
					 // The listener is added before the packet is sent so that a fast reply is not
					 // missed.
					 connection.addPacketListener(packetListener,
					 packetFilter);
					 reg.setType(IQ.Type.SET);
					 
					 Map<String, String> attributes = new HashMap<String, String>();
					 // The developer name and app key come from AndroidUtils.getMetaData under the
					 // keys ULIC_PN_DEV_NAME and ULIC_PN_APPKEY, and the Android ID identifies the
					 // device.
					 attributes.put("developerName", AndroidUtils.getMetaData(context, "ULIC_PN_DEV_NAME").toString());
					 attributes.put("developerPassword", "DEVELOPER_PASSWORD");
					 attributes.put("appKey", AndroidUtils.getMetaData(context, "ULIC_PN_APPKEY").toString());
					 attributes.put("deviceId", AndroidUtils.getAndroidId(context));
					 reg.setAttributes(attributes);
					
					 Log.d(tag, "send regPack to server");
					
					 connection.sendPacket(reg);
				} else {
					Log.i(tag, "Regist already!");
					// login
					loginPN();
				}
			}
		};
	}

	/**
	 * Login
	 */
	private Runnable getLoginTask() {
		return new Runnable() {
			public void run() {
				Log.d(tag, "LoginTask run...");
				if (!isAuthenticated()) {

					// The flag is set before the reply arrives, so another login task queued
					// meanwhile sees isAuthenticated as true and stops; an error reply or an
					// exception sets it back to false.
					connection.setAuthenticated(true);
					try {
						final LoginPack loginPack = new LoginPack();
						AndFilter packetFilter = new AndFilter(new PacketIDFilter(loginPack.getPacketID()),
								new PacketTypeFilter(IQ.class));

						PacketListener packetListener = new PacketListener() {

							public void processPacket(Packet packet) {

								if (packet instanceof IQ) {
									IQ response = (IQ) packet;
									if (response.getType() == IQ.Type.ERROR) {
										connection.setAuthenticated(false);
										if (!response.getError().toString().contains("409")) {
											Log.e(tag, "Unknown error while login XMPP account! " + response.getError().getCondition());
										}
									} else if (response.getType() == IQ.Type.RESULT) {

										// Logined Success
										XmppRunService.isCanReconnected = true;
										// Presence, the connection listener, the notification
										// listener and the keep-alive thread are set up only after
										// the server confirms the login.
										connection.sendPacket(new Presence(Presence.Type.available));

										PacketTypeFilter packetTypeFilter = new PacketTypeFilter(
												com.talrolix.android.net.push.content.PNMessage.class);

										connection.addConnectionListener(getConnectionListener());
										// The notification listener receives every PNMessage
										// packet, not just replies to one request ID.
										connection.addPacketListener(getNotificationPacketListener(),
												packetTypeFilter);
										// Start a new thread to maintain the connection
										getConnection().startKeepAliveThread(XmppManager.this);

										Log.i(tag, "Login successfully");
									}
								}
							}
						};

						connection.addPacketListener(packetListener, packetFilter);
						loginPack.setType(IQ.Type.SET);
						// This is the device key stored by the registration reply.
						loginPack.addAttribute("deviceKey", PrefsUtils.getStringPref(context,
								"xmpp_regid"));

						connection.sendPacket(loginPack);
					} catch (Exception e) {
						// Any exception while building or sending the login clears the flag and
						// queues a full connect task; that task finds the connection up and goes
						// on to registration and then login.
						connection.setAuthenticated(false);
						connect();
						e.printStackTrace();
					}
				} else {
					Log.i(tag, "Login already");
				}
			}
		};
	}

	/**
	 * Disconnect from the server.
	 */
	public void disconnect() {
		// Disconnecting runs on the executor, so it happens after any stage tasks that are already
		// queued.
		notificationService.submitTask(new Runnable() {
			public void run() {
				if (isConnected()) {

					Log.d(tag, "Disconnect task run...");
					// The notification listener is removed first so that no more messages are
					// broadcast during teardown.
					getConnection().removePacketListener(getNotificationPacketListener());
					getConnection().disconnect();
				}
			}
		});
	}

	/**
	 * Schedule reconnect after specified delay.
	 */
	public void reconnect() {
		// reconnectionTask is a single instance, and it is submitted again on each call.
		notificationService.submitTask(reconnectionTask);
	}

	/**
	 * Returns the current connection to the server.
	 */
	public PushConnection getConnection() {
		return connection;
	}

	/**
	 * Sets the current connection to the server.
	 */
	public void setConnection(PushConnection connection) {
		this.connection = connection;
	}

	/**
	 * Returns the connection listener.
	 */
	public ConnectionListener getConnectionListener() {
		return connectionListener;
	}

	/**
	 * Returns the current context.
	 */
	public Context getContext() {
		return this.context;
	}

	/**
	 * Returns the notification packet listener.
	 */
	public PacketListener getNotificationPacketListener() {
		return this.notificationPacketListener;
	}

	final boolean isConnected() {
		return connection != null && connection.isConnected();
	}

	final boolean isAuthenticated() {
		return connection != null && connection.isConnected() && connection.isAuthenticated();
	}

	public boolean isNeedReconnect() {
		// Gives exactly the negation of isAuthenticated; for example, a live connection that has
		// not logged in returns true.
		if (connection == null || !connection.isConnected() || !connection.isAuthenticated()) {
			return true;
		}
		return false;
	}

	final boolean isRegistered() {
		String regdevicekey = PrefsUtils.getStringPref(context, "xmpp_regid");
		// A null stored key and an empty one both count as unregistered.
		if (TextUtils.isEmpty(regdevicekey)) {
			return false;
		}
		return true;
	}

	public void loginPN() {
		notificationService.submitTask(getLoginTask());
	}

	public void regPN() {
		notificationService.submitTask(getRegTask());
	}

	public void connect() {
		notificationService.submitTask(getConnectionTask());
	}

	public void resetWaitingTime() {
		reconnectionTask.resetWaitingTime();
	}

	/**
	 * Sends a broadcast with the push message.
	 */
	public void sendMessageBroadcast(PNMessage message) {
		Intent intent = new Intent(XmppSDK.ACTION_SHOW_NOTIFICATION);
		intent.putExtra(XmppSDK.PN_MESSAGE_KEY, message);
		Logger.debug(context, "pn app： " + context.getPackageName());
		// Only receivers holding the package's ".PN.MESSAGE.PER" permission get the message.
		context.sendBroadcast(intent, context.getPackageName() + ".PN.MESSAGE.PER");
	}
}
