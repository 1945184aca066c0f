/*
 * Keeps login credentials and state in static fields backed by values stored through PrefsUtils
 * under prefsName, each passed through TripleDesCipher with secretKey. Save methods update the
 * in-memory field first and then write the encrypted value; getters read and decrypt storage only
 * while their field is null, so once loaded the cached value is returned until a save replaces it.
 * isLoggedIn combines the stored auto-login flag with the loginOverride and skipAutoLogin
 * switches. sendClientInfo gathers device details into a UserClientVO and sends it through NetApi.
 */
package com.talrolix.android.net.cache;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.talrolix.android.crypto.TripleDesCipher;
import com.talrolix.android.utils.AndroidUtils;
import com.talrolix.android.utils.CarrierUtils;
import com.talrolix.android.utils.PrefsUtils;
import com.talrolix.android.util2.ScreenMetrics;
import com.talrolix.android.net.NetApi;
import com.talrolix.misp.pub.web.vo.UserClientVO;

/**
 * 用户设置管理类
 * 
 * @resp   : token和用户登录状态的缓存　
 *
 */
public class UserSettings {
	private static String TAG = UserSettings.class.getSimpleName();

	/**
	 * Null means not yet loaded; each getter fills its field on first call.
	 */
	private static String cachedToken;
	private static String cachedDeskey; 
	
	private static String cachedUserName;
	private static String cachedReallyName;
	private static String cachedUserId;
	private static String cachedPassword;
	/**
	 * Boolean rather than boolean so that null can mean the flag has not been read yet.
	 */
	private static Boolean cachedAutoLogin;
	
	private static boolean loginOverride = false;
	
	/**
	 * Setting this true makes isLoggedIn false unless loginOverride is set.
	 */
	public static boolean skipAutoLogin = false;
	
	/**
	 * 本地共享存储 name
	 */
	public static String prefsName = "ulic_shared";
	
	/**
	 * token存储KEY
	 */
	public static String tokenKey = "ulic_apptoken";
	/**
	 * DesKey存储KEY
	 */
	public static String deskeyKey = "ulic_deskey";
	/**
	 * 用户登录账号存储KEY
	 */
	public static String userNameKey = "ulic_userName";
	/**
	 * 用户ID存储KEY
	 */
	public static String userIdKey = "ulic_userId";
	/**
	 * 用户密码存储KEY
	 */
	public static String passwordKey = "ulic_passWord";
	/**
	 * 自动登录开关存储KEY
	 */
	public static String autoLoginKey = "ulic_auto_login";
	/**
	 * 用户真实姓名存储KEY
	 */
	public static String reallyNameKey = "ulic_really_name";
	
	/**
	 * 用于加解密的密钥
	 */
	public static String secretKey = "123456789012345678901234567890";
	
	/*-------私有转换方法区-------------*/
	private static String encrypt(String srcStr) {
		// Null or empty input is returned unchanged, and an encryption error also falls back to
		// returning the input.
		String result = srcStr;
		if (!TextUtils.isEmpty(srcStr)) {
			try {
				result = TripleDesCipher.encrypt(srcStr, secretKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	private static String decrypt(String encodeStr) {
		// Mirrors encrypt: empty input or a decryption failure returns the given text unchanged,
		// so a getter may yield the stored text as is.
		String result = encodeStr;
		if (!TextUtils.isEmpty(encodeStr)) {
			try {
				result = TripleDesCipher.decrypt(encodeStr, secretKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	/*-------END私有转换方法区-----*/
	
	
	/*-----------发送客户端信息部分--------*/
	/**
	 * 发送客户端信息。包括：(系统类型，系统版本，设备号(手机串号IMEI)，手机型号，屏幕分辨率大小，设备号(手机串号IMEI)，运营商，屏幕尺寸)
	 */
	public static void sendClientInfo(Context context, Handler messager) {
		// Screen metrics are refreshed only for an Activity context, before the width, height and
		// density below are read.
		initActivity(context);
		UserClientVO body = new UserClientVO();
		
		body.setDeviceNo(AndroidUtils.getAndroidId(context));
		String clientType = "01";//01 android
		body.setClientType(clientType);//客户端类型
		body.setSimOperator(CarrierUtils.getCarrierName(context));//运营商
		body.setScreenHeight(Long.parseLong(ScreenMetrics.getScreenHeight()
				+ ""));//屏幕高度
		body.setScreenWidth(Long.parseLong(ScreenMetrics.getScreenWidth() + ""));//屏幕宽度
		int sdkVersion = AndroidUtils.getSdkVersion();
		String sdkVersionStr = String.valueOf(sdkVersion);
		body.setSysVersion(sdkVersionStr);//系统版本
		body.setScreenSize(ScreenMetrics.getDensityDpi() + "");//屏幕尺寸
		String factoryOwner = AndroidUtils.getManufacturer();
		body.setFactoryOwner(factoryOwner);//设备厂商代码
		body.setPhoneModel(AndroidUtils.getModel());//手机型号
		
		NetApi.sendRawRequest(context, messager, "0000", body);
	}

	/*-----------登录token相关--------*/
	public static void saveCredentials(Context context, String apptoken, String deskey) {
		// Memory is updated before encrypting, so getToken returns the new value even if the write
		// afterwards throws.
		cachedToken = apptoken;
		cachedDeskey = deskey;
		
		apptoken = encrypt(apptoken);
		deskey = encrypt(deskey);
		PrefsUtils.putStringPrefIn(context, prefsName, tokenKey, apptoken);
		PrefsUtils.putStringPrefIn(context, prefsName, deskeyKey, deskey);
	}
	
	/**
	 * 保存用户登录信息到本地.对于尚未保存的登录信息，可以不进行本地存储。
	 * @param context
	 * @param username
	 * @param password
	 * @param reallyName
	 */
	public static void saveUserInfo(Context context, String username, String password, String reallyName) {
		// A null username or password leaves both cache and storage untouched, letting callers
		// update only some fields; reallyName has no such check and is always overwritten, even
		// with null.
		if (username != null) {
			cachedUserName = username;
			username = encrypt(username);
			PrefsUtils.putStringPrefIn(context, prefsName, userNameKey, username);
		}
		if (password != null) {
			cachedPassword = password;
			password = encrypt(password);
			PrefsUtils.putStringPrefIn(context, prefsName, passwordKey, password);
		}
		cachedReallyName = reallyName;
		reallyName = encrypt(reallyName);
		PrefsUtils.putStringPrefIn(context, prefsName, reallyNameKey, reallyName);
	}
	
	public static void saveLoginState(Context context, String userId, boolean isLogin) {
		cachedUserId = userId;
		// This also sets the auto-login flag, so saveLoginState and saveAutoLogin write the same
		// key.
		cachedAutoLogin = isLogin;
		
		userId = encrypt(userId);
		PrefsUtils.putStringPrefIn(context, prefsName, userIdKey, userId);
		if (isLogin) {
			// The flag is stored as encrypted "Y" or "N"; readers compare the decrypted text with
			// "Y", so anything else counts as off.
			String encAuto = encrypt("Y");
			PrefsUtils.putStringPrefIn(context, prefsName, autoLoginKey, encAuto);
		} else {
			String encAuto = encrypt("N");
			PrefsUtils.putStringPrefIn(context, prefsName, autoLoginKey, encAuto);
		}
	}
	
	public static void saveAutoLogin(Context context, boolean isLogin) {
		cachedAutoLogin = isLogin;
		if (isLogin) {
			String encAuto = encrypt("Y");
			PrefsUtils.putStringPrefIn(context, prefsName, autoLoginKey, encAuto);
		} else {
			String encAuto = encrypt("N");
			PrefsUtils.putStringPrefIn(context, prefsName, autoLoginKey, encAuto);
		}
	}
	
	public static void setForceLogin(boolean force) {
		// When forced, isLoggedIn returns true whatever the stored flag or skipAutoLogin say.
		loginOverride = force;
	}
	
	public static boolean hasToken(Context context) {
		// hasToken always reads storage and bypasses cachedToken, so it reflects what was last
		// persisted.
		String token = PrefsUtils.getStringPrefIn(context, prefsName, tokenKey);
		token = decrypt(token);
		return !TextUtils.isEmpty(token);
	}
	
	public static String getToken(Context context) {
		// Once a non-null value is loaded, storage is not read again until saveCredentials
		// replaces it.
		if (cachedToken == null) {
			String encryText = PrefsUtils.getStringPrefIn(context, prefsName, tokenKey);
			cachedToken = decrypt(encryText);
		}
		return cachedToken;
	}
	
	public static String getDeskey(Context context) {
		if (cachedDeskey == null) {
			String encryText = PrefsUtils.getStringPrefIn(context, prefsName, deskeyKey);
			cachedDeskey = decrypt(encryText);
		}
		return cachedDeskey;
	}
	
	public static String getUserName(Context context) {
		if (cachedUserName == null) {
			String encryText = PrefsUtils.getStringPrefIn(context, prefsName, userNameKey);
			cachedUserName = decrypt(encryText);
		}
		return cachedUserName;
	}
	
	public static String getReallyName(Context context) {
		if (cachedReallyName == null) {
			String encryText = PrefsUtils.getStringPrefIn(context, prefsName, reallyNameKey);
			cachedReallyName = decrypt(encryText);
		}
		return cachedReallyName;
	}
	
	public static Long getUserId(Context context) {
		if (cachedUserId == null) {
			String encryText = PrefsUtils.getStringPrefIn(context, prefsName, userIdKey);
			cachedUserId = decrypt(encryText);
		}
		// An empty stored id maps to -1; any other text is parsed as a long.
		return "".equals(cachedUserId) ? -1l : Long.parseLong(cachedUserId);
	}
	
	public static String getPassword(Context context) {
		if (cachedPassword == null) {
			String encryText = PrefsUtils.getStringPrefIn(context, prefsName, passwordKey);
			cachedPassword = decrypt(encryText);
		}
		return cachedPassword;
	}
	
	public static boolean isLoggedIn(Context context) {
		if (cachedAutoLogin == null) {
			String encAuto = PrefsUtils.getStringPrefIn(context, prefsName, autoLoginKey);
			// A missing or undecryptable flag is not equal to "Y", so it is cached as false.
			cachedAutoLogin = "Y".equals(decrypt(encAuto));
		}
		// && binds tighter than ||: loginOverride alone gives true; otherwise the flag must be set
		// and skipAutoLogin false. Example: flag true, skip true, override false gives false.
		return loginOverride || cachedAutoLogin && !skipAutoLogin;
	}

	public static boolean isAutoLogin(Context context) {
		// Unlike isLoggedIn, this always reads storage and ignores the cache and both switches.
		String encAuto = PrefsUtils.getStringPrefIn(context, prefsName, autoLoginKey);
		return "Y".equals(decrypt(encAuto));
	}
	
	/**
	 * 初始化手机信息
	 * @param context
	 */
	private static void initActivity(Context context) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			ScreenMetrics.readMetrics(activity);
		} else if (context instanceof TabActivity) {
			TabActivity activity = (TabActivity) context;
			ScreenMetrics.readMetrics(activity);
		}
	}
}
