/*
 * Stand-in for the insurance company's server (not rebuilt): a small HTTP server on 127.0.0.1 that
 * speaks the app's wire protocol (see Wire), answering each service code from Handler's registry,
 * plus the picture-by-id servlet, the upload servlet and plain pages for the /mcp/... pages.
 *
 * In a test: BackendServer server = BackendServer.start(18080); ... server.stop();
 * From a shell: java -cp <classes>:<jackson jars> stub.backend.BackendServer [port] [data.json]
 */
package stub.backend;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class BackendServer {

	/** The port of dev_host in src/main/assets/appConfig.properties. */
	public static final int PORT = 18080;

	static {
		StartHandlers.register();
		HomeHandlers.register();
		InsureHandlers.register();
		AccountHandlers.register();
		OwnerPolicyHandlers.register();
		SelfServiceHandlers.register();
		PolicyServiceHandlers.register();
	}

	private final HttpServer http;
	private final ExecutorService threads;
	private final Store store;

	private BackendServer(int port, File data) throws Exception {
		store = new Store(data);
		threads = Executors.newCachedThreadPool(new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "backend-stand-in");
				t.setDaemon(true);
				return t;
			}
		});
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setExecutor(threads);
		http.createContext("/mcp/servlet/textServlet", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				text(ex);
			}
		});
		http.createContext("/mcp/servlet/imageServlet", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				image(ex);
			}
		});
		http.createContext("/mcp/servlet/fileUploadServlet", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				upload(ex);
			}
		});
		http.createContext("/mcp", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				page(ex);
			}
		});
		http.start();
	}

	/** Starts on 127.0.0.1:port with the data file stubs/backend/data.json (or -Dbackend.data). */
	public static BackendServer start(int port) throws Exception {
		return start(port, new File(System.getProperty("backend.data", "stubs/backend/data.json")));
	}

	public static BackendServer start(int port, File data) throws Exception {
		return new BackendServer(port, data);
	}

	public Store store() {
		return store;
	}

	public void stop() {
		http.stop(0);
		threads.shutdownNow();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		BackendServer s = args.length > 1 ? start(port, new File(args[1])) : start(port);
		System.out.println("backend stand-in on http://127.0.0.1:" + port + " (Ctrl-C stops it)");
		Thread.currentThread().join();
	}

	/* ---------- textServlet: the envelope ---------- */

	@SuppressWarnings("unchecked")
	void text(HttpExchange ex) throws IOException {
		Map<String, Object> head = new LinkedHashMap<String, Object>();
		Map<String, Object> body = new LinkedHashMap<String, Object>();
		head.put("auth", false);
		head.put("code", 0);
		try {
			String json = new String(Wire.readAll(ex.getRequestBody()), "UTF-8");
			Map<String, Object> req = Wire.JSON.readValue(json, Map.class);
			Map<String, Object> header = (Map<String, Object>) req.get("header");
			Map<String, Object> reqBody = (Map<String, Object>) req.get("body");
			String code = header == null ? null : (String) header.get("serviceCode");
			head.put("serviceCode", code);
			String token = String.valueOf(header == null ? null : header.get("appToken"));
			if (!Wire.md5(token + json + token).equals(query(ex, "digest")))
				throw new Call.Fail(0, "请求校验失败");
			Handler handler = Handler.BY_CODE.get(code);
			if (handler == null)
				throw new Call.Fail(0, "未知的服务码 " + code);
			// The app encrypts with its device key once it has one, raw requests with the built-in key.
			Map<String, Object> device = store.find("devices", "appToken", header.get("appToken"));
			String key = null;
			Map<String, Object> param = new LinkedHashMap<String, Object>();
			String text = reqBody == null ? null : (String) reqBody.get("param");
			if (text != null) {
				for (String k : new String[] { device == null ? null : (String) device.get("key"), Wire.SECRET_KEY }) {
					if (k != null && key == null) {
						try {
							param = Wire.decode(text, k);
							key = k;
						} catch (Exception wrongKey) {
							// try the next key
						}
					}
				}
				if (key == null)
					throw new Call.Fail(0, "请求无法解密,请重新启动应用");
			}
			if (key == null)
				key = device != null && header.get("appToken") != null ? (String) device.get("key") : Wire.SECRET_KEY;
			Map<String, Object> vo = handler.handle(new Call(store, code, header, param, device));
			// The reply goes back under the key the request came with: auth=true tells the app to use its device key.
			head.put("auth", !Wire.SECRET_KEY.equals(key));
			head.put("code", 1);
			head.put("message", "成功");
			head.put("responseVOClass", Handler.VO_CLASS.get(code));
			body.put("result", Wire.encode(vo, key));
		} catch (Call.Fail f) {
			head.put("code", f.code);
			head.put("message", f.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			head.put("code", 0);
			head.put("message", "服务器处理异常");
		}
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("header", head);
		reply.put("body", body);
		send(ex, 200, "application/json;charset=UTF-8", Wire.JSON.writeValueAsBytes(reply));
	}

	/* ---------- imageServlet: the picture uploaded under the id, else a plain PNG ---------- */

	void image(HttpExchange ex) throws IOException {
		String id = query(ex, "pictureId");
		if (id == null)
			id = form(ex, "pictureId");
		long picId;
		try {
			picId = Long.parseLong(id.trim());
		} catch (Exception e) {
			send(ex, 404, "text/plain", "no picture".getBytes("UTF-8"));
			return;
		}
		byte[] uploaded = store.picture(picId);
		if (uploaded != null)
			send(ex, 200, uploaded.length > 3 && uploaded[1] == 'P' ? "image/png" : "image/jpeg", uploaded);
		else
			send(ex, 200, "image/png", png(120, 120, colour(picId)));
	}

	/** A colour told apart by id, never too dark for text. */
	static int colour(long id) {
		long h = id * 2654435761L;
		return (int) ((0x50 + (h & 0x9f)) << 16 | (0x50 + (h >> 8 & 0x9f)) << 8 | (0x50 + (h >> 16 & 0x9f)));
	}

	static byte[] png(int w, int h, int rgb) throws IOException {
		java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(raw);
		for (int y = 0; y < h; y++) {
			z.write(0);
			for (int x = 0; x < w; x++) {
				z.write(rgb >> 16 & 0xff);
				z.write(rgb >> 8 & 0xff);
				z.write(rgb & 0xff);
			}
		}
		z.close();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10 });
		java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2);
		chunk(out, "IHDR", ihdr.put(new byte[3]).array());
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(data);
		out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(type.getBytes("US-ASCII"));
		out.write(data);
		out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/* ---------- fileUploadServlet: raw bytes in, BigFileUploadResponseVO JSON out ---------- */

	void upload(HttpExchange ex) throws IOException {
		Map<String, Object> vo;
		try {
			byte[] bytes = Wire.readAll(ex.getRequestBody());
			Map<String, Object> param = new LinkedHashMap<String, Object>();
			param.put("userId", query(ex, "userId"));
			param.put("password", query(ex, "userToken"));
			Map<String, Object> user = new Call(store, null, null, param, null).user();
			if (user == null) {
				vo = Call.refuse("请先登录");
			} else {
				long fileId = store.nextId();
				Map<String, Object> rec = new LinkedHashMap<String, Object>();
				rec.put("fileId", fileId);
				rec.put("fileName", query(ex, "fileName"));
				rec.put("busiSource", query(ex, "busiSource"));
				rec.put("userId", user.get("userId"));
				rec.put("fileLength", (long) bytes.length);
				rec.put("fileToken", Store.token(16));
				store.add("uploads", rec);
				vo = Call.ok();
				vo.putAll(rec);
				vo.remove("busiSource");
				vo.remove("userId");
			}
		} catch (Exception e) {
			e.printStackTrace();
			vo = Call.refuse("上传失败");
		}
		send(ex, 200, "application/json;charset=UTF-8", Wire.JSON.writeValueAsBytes(vo));
	}

	/* ---------- plain pages for the /mcp/... pages the app opens: "pages" by path, clauses by attachId ---------- */

	void page(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, Object> pages = store.settings("pages");
		Object p = pages == null ? null : pages.get(path);
		Map<String, Object> clause = path.endsWith("/getProductAttachServlet") ? store.find("clauses", "attachId", query(ex, "attachId")) : null;
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
		String title = p instanceof Map ? String.valueOf(((Map<?, ?>) p).get("title"))
				: clause != null ? String.valueOf(clause.get("fileName")) : path.substring(path.lastIndexOf('/') + 1);
		html.append(esc(title)).append("</title></head><body><h1>").append(esc(title)).append("</h1>");
		if (p instanceof Map || clause != null)
			html.append("<p>").append(esc(String.valueOf((clause != null ? clause : (Map<?, ?>) p).get("text")))).append("</p>");
		String q = ex.getRequestURI().getRawQuery();
		if (q != null) {
			html.append("<ul>");
			for (String pair : q.split("&"))
				html.append("<li>").append(esc(decode(pair))).append("</li>");
			html.append("</ul>");
		}
		html.append("</body></html>");
		send(ex, 200, "text/html;charset=UTF-8", html.toString().getBytes("UTF-8"));
	}

	/* ---------- helpers ---------- */

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static String param(String query, String name) {
		if (query != null)
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && pair.substring(0, eq).equals(name))
					return decode(pair.substring(eq + 1));
			}
		return null;
	}

	static String query(HttpExchange ex, String name) {
		return param(ex.getRequestURI().getRawQuery(), name);
	}

	/** A field of a form-encoded POST body (the app's picture requests post pictureId so). */
	static String form(HttpExchange ex, String name) throws IOException {
		try {
			return param(new String(Wire.readAll(ex.getRequestBody()), "UTF-8"), name);
		} catch (Exception e) {
			return null;
		}
	}

	static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
