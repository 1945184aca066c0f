/*
 * Stand-in for the push server (it commands devices; not rebuilt): a minimal XMPP endpoint on
 * 127.0.0.1 doing what the app's push client (com.talrolix.android.net.push) needs: the stream,
 * STARTTLS (the client requires it; the key is a self-signed one made once by the JDK's keytool),
 * jabber:iq:register -> a deviceKey it makes, jabber:iq:auth with that deviceKey, presence; and
 * sendNotification, which sends an androidpn:iq:notification IQ to connected devices (the app
 * takes a notification's type from its content, a JSON text such as {"content":"…","id":"7","type":"002"}).
 *
 * In a test: PushServer push = PushServer.start(PushServer.PORT); ... push.stop();
 * From a shell: java -cp <test-classes>:<smack jar> stub.push.PushServer [port]
 *   then one line per notification on stdin: deviceKey|all <TAB> title <TAB> content
 */
package stub.push;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

public class PushServer {

	/** The port of dev_push_port in src/main/assets/appConfig.properties. */
	public static final int PORT = 15222;

	private static final String STREAM_NS = "http://etherx.jabber.org/streams";
	private static final String TLS_NS = "urn:ietf:params:xml:ns:xmpp-tls";

	private final ServerSocket server;
	private final SSLContext tls;
	/** deviceId -> deviceKey, and the fields each deviceKey registered with. */
	private final Map<String, String> keysByDevice = new HashMap<String, String>();
	private final Map<String, Map<String, String>> devices = new LinkedHashMap<String, Map<String, String>>();
	private final List<Session> sessions = new CopyOnWriteArrayList<Session>();
	/** Ids of the notification IQs that devices answered with a result. */
	private final Set<String> acked = Collections.synchronizedSet(new java.util.HashSet<String>());
	private final AtomicLong ids = new AtomicLong();

	private PushServer(int port) throws Exception {
		tls = SSLContext.getInstance("TLS");
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore(), "push-stand-in".toCharArray());
		tls.init(kmf.getKeyManagers(), null, null);
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread("push-stand-in") {
			public void run() {
				while (!server.isClosed()) {
					try {
						final Session s = new Session(server.accept());
						sessions.add(s);
						Thread t = new Thread(s, "push-stand-in-session");
						t.setDaemon(true);
						t.start();
					} catch (IOException e) {
						return;
					}
				}
			}
		};
		accept.setDaemon(true);
		accept.start();
	}

	public static PushServer start(int port) throws Exception {
		return new PushServer(port);
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
			// closing anyway
		}
		for (Session s : sessions) {
			s.close();
		}
	}

	/** The deviceKeys of the devices logged in and present. */
	public List<String> onlineDevices() {
		List<String> keys = new ArrayList<String>();
		for (Session s : sessions) {
			if (s.deviceKey != null && s.available) {
				keys.add(s.deviceKey);
			}
		}
		return keys;
	}

	/** The fields a device registered with (developerName, appKey, deviceId …), by its key. */
	public synchronized Map<String, String> device(String deviceKey) {
		return devices.get(deviceKey);
	}

	public boolean acknowledged(String notificationId) {
		return acked.contains(notificationId);
	}

	/**
	 * Sends a notification to the present device with this key, or to all (deviceKey null or
	 * "all"); returns the notification's id (also the IQ's id, which the device's answer names).
	 */
	public String sendNotification(String deviceKey, String title, String content) {
		String id = "n" + ids.incrementAndGet();
		StringBuilder xml = new StringBuilder();
		xml.append("<iq type=\"set\" id=\"").append(id).append("\" from=\"127.0.0.1\">");
		xml.append("<notification xmlns=\"androidpn:iq:notification\">");
		xml.append("<timeStamp>").append(System.currentTimeMillis()).append("</timeStamp>");
		xml.append("<notificationId>").append(id).append("</notificationId>");
		xml.append("<title>").append(escape(title)).append("</title>");
		xml.append("<content>").append(escape(content)).append("</content>");
		xml.append("<isCallBack>true</isCallBack>");
		xml.append("</notification></iq>");
		boolean all = deviceKey == null || "all".equals(deviceKey);
		for (Session s : sessions) {
			if (s.deviceKey != null && s.available && (all || deviceKey.equals(s.deviceKey))) {
				s.write(xml.toString());
			}
		}
		return id;
	}

	synchronized String register(Map<String, String> fields) {
		String deviceId = fields.get("deviceId");
		String key = keysByDevice.get(deviceId);
		if (key == null) {
			key = UUID.randomUUID().toString().replace("-", "");
			keysByDevice.put(deviceId, key);
		}
		devices.put(key, fields);
		return key;
	}

	/** One device's stream: plain until STARTTLS, then the same steps over TLS. */
	class Session implements Runnable {
		private Socket socket;
		private Writer out;
		volatile String deviceKey;
		volatile boolean available;

		Session(Socket socket) {
			this.socket = socket;
		}

		public void run() {
			try {
				XmlPullParser p = parser();
				int event = p.getEventType();
				while (event != XmlPullParser.END_DOCUMENT) {
					if (event == XmlPullParser.START_TAG) {
						String name = p.getName();
						if ("stream".equals(name) && STREAM_NS.equals(p.getNamespace())) {
							boolean secure = socket instanceof SSLSocket;
							write("<?xml version='1.0' encoding='UTF-8'?><stream:stream xmlns=\"jabber:client\""
									+ " xmlns:stream=\"" + STREAM_NS + "\" from=\"127.0.0.1\" id=\""
									+ Long.toHexString(System.nanoTime()) + "\" version=\"1.0\"><stream:features>"
									+ (secure ? "" : "<starttls xmlns=\"" + TLS_NS + "\"><required/></starttls>")
									+ "</stream:features>");
						} else if ("starttls".equals(name)) {
							write("<proceed xmlns=\"" + TLS_NS + "\"/>");
							SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(socket,
									"127.0.0.1", socket.getPort(), true);
							ssl.setUseClientMode(false);
							ssl.startHandshake();
							socket = ssl;
							p = parser();
						} else if ("iq".equals(name)) {
							iq(p);
						} else if ("presence".equals(name)) {
							String type = p.getAttributeValue(null, "type");
							available = deviceKey != null && (type == null || "available".equals(type));
						}
					} else if (event == XmlPullParser.END_TAG && "stream".equals(p.getName())) {
						break;
					}
					event = p.next();
				}
			} catch (Exception e) {
				// the device went away
			}
			close();
		}

		private XmlPullParser parser() throws Exception {
			XmlPullParser p = new MXParser();
			p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			p.setInput(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			return p;
		}

		/** Reads one iq (the parser is on its start tag) and answers it. */
		private void iq(XmlPullParser p) throws Exception {
			String id = p.getAttributeValue(null, "id");
			String type = p.getAttributeValue(null, "type");
			String ns = null;
			Map<String, String> fields = new HashMap<String, String>();
			int depth = p.getDepth();
			while (!(p.next() == XmlPullParser.END_TAG && p.getDepth() == depth)) {
				if (p.getEventType() == XmlPullParser.START_TAG) {
					if (p.getDepth() == depth + 1) {
						ns = p.getNamespace();
					} else {
						String field = p.getName();
						fields.put(field, p.nextText());
					}
				}
			}
			if ("result".equals(type)) {
				acked.add(id);
			} else if ("error".equals(type)) {
				return;
			} else if ("jabber:iq:register".equals(ns) && fields.get("deviceId") != null) {
				write("<iq type=\"result\" id=\"" + id + "\"><query xmlns=\"jabber:iq:register\"><deviceKey>"
						+ register(fields) + "</deviceKey></query></iq>");
			} else if ("jabber:iq:auth".equals(ns) && device(fields.get("deviceKey")) != null) {
				deviceKey = fields.get("deviceKey");
				write("<iq type=\"result\" id=\"" + id + "\"/>");
			} else if ("jabber:iq:auth".equals(ns)) {
				write("<iq type=\"error\" id=\"" + id + "\"><error code=\"401\" type=\"auth\">"
						+ "<not-authorized xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/></error></iq>");
			} else {
				write("<iq type=\"error\" id=\"" + id + "\"><error code=\"406\" type=\"modify\">"
						+ "<not-acceptable xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/></error></iq>");
			}
		}

		synchronized void write(String xml) {
			try {
				out.write(xml);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			sessions.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
				// closed anyway
			}
		}
	}

	/** A self-signed key for 127.0.0.1, made once with the JDK's keytool into the temp folder. */
	private static KeyStore keyStore() throws Exception {
		File file = new File(System.getProperty("java.io.tmpdir"), "push-stand-in.p12");
		if (!file.exists()) {
			String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
			Process p = new ProcessBuilder(keytool, "-genkeypair", "-keystore", file.getPath(), "-storetype",
					"PKCS12", "-storepass", "push-stand-in", "-alias", "push", "-keyalg", "RSA", "-keysize",
					"2048", "-validity", "3650", "-dname", "CN=127.0.0.1").redirectErrorStream(true).start();
			if (p.waitFor() != 0 || !file.exists()) {
				throw new IOException("keytool failed making " + file);
			}
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(file);
		try {
			ks.load(in, "push-stand-in".toCharArray());
		} finally {
			in.close();
		}
		return ks;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		PushServer s = start(port);
		System.out.println("push stand-in on 127.0.0.1:" + port
				+ " (stdin: deviceKey|all TAB title TAB content; Ctrl-C stops it)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			String[] f = line.split("\t");
			if (f.length >= 3) {
				System.out.println("sent " + s.sendNotification(f[0], f[1], f[2])
						+ " to " + s.onlineDevices());
			}
		}
		Thread.currentThread().join();
	}
}
