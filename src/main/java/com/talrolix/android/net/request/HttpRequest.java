/*
 * Wraps an outgoing call as a header and an encrypted body, then serializes both to JSON through
 * Jackson, which reads the getters and so writes "header" and "body" keys. Call setHeader before
 * setBody(Context, IRequestVO, boolean, boolean), because building the body reads the service code
 * from the header.
 */
package com.talrolix.android.net.request;

import android.content.Context;

import com.talrolix.android.net.cache.UserSettings;
import com.talrolix.misp.pub.web.request.IRequestVO;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * 请求消息包装类
 * 
 */
public class HttpRequest implements Serializable{

	private static final long serialVersionUID = 1L;

	public static HttpRequest get() {
		return new HttpRequest();
	}

	private RequestBody body;

	private RequestHeader header;

	public RequestBody getBody() {
		return body;
	}

	public RequestHeader getHeader() {
		return header;
	}

	/**
	 * @param context
	 *            上下文环境
	 * @param vo
	 *            请求参数
	 * @param useToken 是否使用用户的登录token进行请求加密
	 * @param setUser 是否自动设置用户ID和密码（无需手动）
	 */
	public void setBody(Context context,IRequestVO vo, boolean useToken,boolean setUser) {
		// A null vo leaves the body untouched, so a fresh request keeps a null body; if the header
		// was never set, the next line throws NullPointerException.
		if (vo != null)
			this.body = RequestBody.get(context, vo,useToken,setUser, this.header.getServiceCode());
	}

	public void setBody(RequestBody body) {
		this.body = body;
	}

	/**
	 * @param context 上下文环境
	 * @param serviceCode 接口服务码
	 * @param appVersion App版本号
	 */
	public void setHeader(Context context,String serviceCode, int appVersion) {
		RequestHeader header = RequestHeader.get();
		// The token is copied from stored user settings when the header is built, so a later login
		// does not update an already built request.
		header.setAppToken(UserSettings.getToken(context));
		// "01" is the Android value noted on RequestHeader.clientType.
		header.setClientType("01");
		header.setServiceCode(serviceCode);
		header.setAppVersion(appVersion);
		this.header = header;
	}

	public void setHeader(RequestHeader header) {
		this.header = header;
	}

	public String toJson() {
		StringWriter stringWriter = new StringWriter();
		// A new mapper is made on each call, so no Jackson state is kept between requests.
		ObjectMapper mapper = new ObjectMapper();
		try {
			mapper.writeValue(stringWriter, this);
			return stringWriter.toString();
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Any serialization failure ends here after its stack trace is printed, so callers get
		// null rather than an exception.
		return null;
	}
	
}
