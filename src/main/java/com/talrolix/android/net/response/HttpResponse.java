/*
 * Holds a reply as header and body and turns it into a typed VO. getResponseVO decrypts the body
 * result, gunzips it and deserializes the JSON into the class named by the header. Every failure
 * on that path ends in a null result, not an exception.
 */
package com.talrolix.android.net.response;

import android.content.Context;
import android.util.Log;

import com.talrolix.android.crypto.TripleDesCipher;
import com.talrolix.android.util.GzipUtils;
import com.talrolix.android.util.JsonUtil;
import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.pub.web.response.IResponseVO;

import java.io.Serializable;

/**
 * 接口返回数据总封装类
 * 
 */
public class HttpResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private static String tag = HttpResponse.class.getSimpleName();
	
	/**
	 * 获取接口返回vo
	 * @param context 上下文环境
	 * @param response 接口返回数据
	 * @param useUserKey 是否使用用户登录密钥解密，true=使用用户登录密钥解密；false=使用软件默认密钥解密；
	 * @return 接口返回的vo，失败时为null
	 */
	public static IResponseVO getResponseVO(Context context, HttpResponse response,boolean useUserKey) {
		// vo stays null unless every step below succeeds, which gives the documented
		// null-on-failure result.
		IResponseVO vo = null;
		try {
			
			String json_vo = null;
			
			//根据需求判断是否解密
			if(useUserKey){
				//使用用户登录的密钥解密，本地未存储时使用软件默认密钥
				String key = !UserSettings.getDeskey(context).equals("")? UserSettings.getDeskey(context):UserSettings.secretKey;
				json_vo = TripleDesCipher.decrypt(response.getBody().getResult(), key);
			}else{
				//使用软件默认密钥解密
				json_vo = TripleDesCipher.decrypt(response.getBody().getResult(), UserSettings.secretKey);
			}
			
			// Decompression comes after decryption, the reverse of how RequestBody builds param.
			json_vo = GzipUtils.gzipDecompress(json_vo);
			
			Log.d(tag, "接口返回 -- ServiceCode:"+ response.getHeader().getServiceCode() + " Body： "+json_vo);
			Log.d(tag, "接口返回 -- ServiceCode:"+ response.getHeader().getServiceCode() + " 类名： "+ response.getHeader().getResponseVOClass());
			
			// The target type is loaded by the trimmed class name from the header. An unknown
			// name, a class that is not an IResponseVO, or a null header or body all throw and are
			// caught below.
			vo = (IResponseVO) JsonUtil.fromJson(json_vo,
					Class.forName(response.getHeader().getResponseVOClass()
							.trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vo;
	}

	private ResponseHeader header;

	private ResponseBody body;

	public ResponseBody getBody() {
		return body;
	}

	public ResponseHeader getHeader() {
		return header;
	}

	public void setBody(ResponseBody body) {
		this.body = body;
	}

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}
}
