/*
 * Stand-in for the insurance company's server (not rebuilt): the service codes the app's start
 * sends — 0000 client info, 0048 splash picture, 0008 login, 0099 auto-login, 9999 version check,
 * 0063 push device key.
 */
package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class StartHandlers {

	public static void register() {
		Handler.add("0000", "com.talrolix.misp.pub.web.vo.TokenResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				return clientInfo(c);
			}
		});
		Handler.add("0048", "com.talrolix.misp.pub.loading.vo.LoadingResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				Map<String, Object> splash = c.store.settings("splash");
				Object picId = splash == null ? null : splash.get(c.str("clientType"));
				if (picId == null)
					return Call.refuse("暂无启动图片");
				Map<String, Object> vo = Call.ok();
				vo.put("picId", picId);
				return vo;
			}
		});
		Handler.add("0008", "com.talrolix.misp.csp.user.vo.UserLoginResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				return login(c, false);
			}
		});
		Handler.add("0099", "com.talrolix.misp.csp.user.vo.UserLoginResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				return login(c, true);
			}
		});
		Handler.add("9999", "com.talrolix.misp.pub.web.vo.CheckVersionResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) {
				Map<String, Object> latest = c.store.settings("version");
				Long current = c.lng("currentVersion");
				if (latest == null || current == null)
					return Call.refuse("无法检测版本");
				Map<String, Object> vo = Call.ok();
				boolean newer = ((Number) latest.get("versionCode")).longValue() > current;
				vo.put("needUpdate", newer);
				if (newer) {
					vo.put("description", latest.get("description"));
					vo.put("downloadUrl", latest.get("downloadUrl"));
				}
				return vo;
			}
		});
		Handler.add("0063", "com.talrolix.misp.pub.vo.CommonResponseVO", new Handler() {
			public Map<String, Object> handle(Call c) throws Call.Fail {
				Map<String, Object> user = c.requireUser();
				String deviceKey = c.str("deviceKey");
				if (deviceKey == null || deviceKey.isEmpty())
					return Call.refuse("设备号为空");
				user.put("deviceKey", deviceKey);
				if (c.device != null)
					c.device.put("deviceKey", deviceKey);
				return Call.ok();
			}
		});
	}

	/** A device gets its appToken and key once; asking again from the same deviceNo returns them. */
	static Map<String, Object> clientInfo(Call c) {
		String deviceNo = c.str("deviceNo");
		Map<String, Object> device = deviceNo == null ? null : c.store.find("devices", "deviceNo", deviceNo);
		if (device == null) {
			device = new LinkedHashMap<String, Object>();
			device.put("deviceNo", deviceNo);
			device.put("appToken", Store.token(32));
			device.put("key", Store.token(32));
			c.store.add("devices", device);
		}
		device.put("client", c.param);
		Map<String, Object> vo = Call.ok();
		vo.put("appToken", device.get("appToken"));
		vo.put("key", device.get("key"));
		return vo;
	}

	/**
	 * 0008 signs in by userName and password. 0099 (auto-login) sends no user fields: it signs in
	 * the user last signed in on the device its appToken names, keeping that user's userToken
	 * (the app keeps it as its password); given userName and password it checks them like 0008.
	 */
	static Map<String, Object> login(Call c, boolean auto) {
		String userName = c.str("userName"), password = c.str("password");
		Map<String, Object> user;
		if (userName != null && !userName.isEmpty()) {
			user = c.store.find("users", "userName", userName);
			if (user == null)
				return Call.refuse("该手机号尚未注册");
			if (password == null || !(password.equals(user.get("password")) || auto && password.equals(user.get("userToken"))))
				return Call.refuse("用户名或密码错误");
		} else if (auto) {
			user = c.device == null ? null : c.store.find("users", "userId", c.device.get("userId"));
			if (user == null)
				return Call.refuse("自动登录失败,请重新登录");
		} else {
			return Call.refuse("请输入手机号");
		}
		if (!auto || user.get("userToken") == null)
			user.put("userToken", Store.token(32));
		if (c.device != null)
			c.device.put("userId", user.get("userId"));
		String deviceKey = c.str("deviceKey");
		if (deviceKey != null && !deviceKey.isEmpty())
			user.put("deviceKey", deviceKey);
		Map<String, Object> vo = Call.ok();
		vo.put("user", userVO(user));
		return vo;
	}

	/** The user as UserVO reads it: the stored record without its password. */
	public static Map<String, Object> userVO(Map<String, Object> user) {
		Map<String, Object> vo = new LinkedHashMap<String, Object>(user);
		vo.remove("password");
		vo.remove("deviceKey");
		return vo;
	}
}
