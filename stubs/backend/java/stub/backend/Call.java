/*
 * Stand-in for the insurance company's server (not rebuilt): one decoded request as a handler sees
 * it, with the helpers handlers share (fields of the request VO, the signed-in user, answers).
 */
package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class Call {

	/** Ends a request with an envelope error: code 0 (message shown) or 2 (sign in again). */
	public static class Fail extends Exception {
		private static final long serialVersionUID = 1L;
		public final int code;

		public Fail(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	public final Store store;
	public final String serviceCode;
	/** Request header: appToken, appVersion, clientType, serviceCode, checkByUserToken. */
	public final Map<String, Object> header;
	/** The request VO's properties. */
	public final Map<String, Object> param;
	/** The device the appToken names (from 0000), or null. */
	public final Map<String, Object> device;

	public Call(Store store, String serviceCode, Map<String, Object> header, Map<String, Object> param, Map<String, Object> device) {
		this.store = store;
		this.serviceCode = serviceCode;
		this.header = header;
		this.param = param;
		this.device = device;
	}

	public String str(String name) {
		Object v = param.get(name);
		return v == null ? null : String.valueOf(v);
	}

	public Long lng(String name) {
		Object v = param.get(name);
		if (v instanceof Number)
			return ((Number) v).longValue();
		try {
			return v == null ? null : Long.valueOf(String.valueOf(v).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * The user the request's userId and password name (the app sends the userToken of its last
	 * login as password, or the password itself after changing it), or null.
	 */
	public Map<String, Object> user() {
		Map<String, Object> u = store.find("users", "userId", lng("userId"));
		String pwd = str("password");
		if (u == null || pwd == null)
			return null;
		return pwd.equals(u.get("userToken")) || pwd.equals(u.get("password")) ? u : null;
	}

	/** The signed-in user; else the request ends with code 2 and the app asks to sign in again. */
	public Map<String, Object> requireUser() throws Fail {
		Map<String, Object> u = user();
		if (u == null)
			throw new Fail(2, lng("userId") == null ? "请先登录" : "登录已失效,请重新登录");
		return u;
	}

	/** A VO with code "200". */
	public static Map<String, Object> ok() {
		Map<String, Object> vo = new LinkedHashMap<String, Object>();
		vo.put("code", "200");
		vo.put("message", "成功");
		return vo;
	}

	/** A VO the app shows as a failure: code not "200", text in showMessage (and message). */
	public static Map<String, Object> refuse(String text) {
		Map<String, Object> vo = new LinkedHashMap<String, Object>();
		vo.put("code", "201");
		vo.put("message", text);
		vo.put("showMessage", text);
		return vo;
	}
}
