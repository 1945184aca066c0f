/*
 * Builds the one request field, param, by running the VO through four steps: optional filling of
 * the stored user id and password, JSON, gzip, then Triple DES. The key is the stored login key
 * when one is asked for and present, and otherwise the app default key. HttpResponse undoes the
 * same steps in reverse order on replies.
 */
package com.talrolix.android.net.request;

import android.content.Context;
import android.util.Log;

import com.talrolix.android.crypto.TripleDesCipher;
import com.talrolix.android.util2.Logger;
import com.talrolix.android.util.GzipUtils;
import com.talrolix.android.util.JsonUtil;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.pub.web.request.IRequestVO;

import java.io.Serializable;

/**
 * 请求消息体
 * 
 */
public class RequestBody implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private static String tag = RequestBody.class.getSimpleName();

	private String param;

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	private RequestBody() {
	}

	/**
	 * 请求消息拼装，返回加密后的消息
	 * @param context
	 *            上下文环境
	 * @param vo
	 *            请求参数
	 * @param useUserKey 是否使用用户登录的密钥进行加密，true=用户登录的密钥（本地未存储时使用软件默认密钥）<br>
	 *            false=使用软件默认密钥加密
	 * @param setUser 是否需要自动设置请求中用户ID和密码（免的手动设置）
	 * @param service_code 接口服务码
	 * @return 加密后的请求消息内容
	 */
	public static RequestBody get(Context context,IRequestVO vo, boolean useUserKey,boolean setUser,String service_code) {
	    if(setUser){
	    	// A stored user id of -1 counts as no logged-in user; in that case, or with a null vo,
	    	// only a warning is logged and vo goes out unchanged.
	    	if (UserSettings.getUserId(context) != -1 && vo != null) {
				vo.setUserId(UserSettings.getUserId(context));
				vo.setPassword(UserSettings.getPassword(context));
			} else {
				Log.w(tag, "自动设置User,未获得本地存储的用户信息");
			}
	    }
		
		RequestBody instance = new RequestBody();
		
		// Serialization runs after the user fields are set, so the injected id and password are
		// part of this JSON.
		String json = JsonUtil.toJson(vo);
		
		Logger.debug(tag, "接口请求 -- ServiceCode:" + service_code);
        
		try {
			//根据需求判断是否加密
			if(useUserKey){
				//使用用户登录的密钥加密，本地未存储时使用软件默认密钥
				String key = !UserSettings.getDeskey(context).equals("")?UserSettings.getDeskey(context):UserSettings.secretKey;
				// Compression has to come before encryption, since the reply side decrypts first
				// and then decompresses.
				instance.param = TripleDesCipher.encrypt(GzipUtils.gzipCompress(json), key);
			}else{
				//使用软件默认密钥加密
				instance.param = TripleDesCipher.encrypt(GzipUtils.gzipCompress(json), UserSettings.secretKey);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure, param holds this fixed text instead of ciphertext, and the body is
			// still returned and sent.
			instance.param = "Request body secret exception!";
		}
		return instance;
	}

}
