/*
 * Holds the status part of a reply. code is matched against the HttpTextTask constants 1, 0 and 2,
 * auth picks the decryption key, and responseVOClass names the class that the decrypted body is
 * read into.
 */
package com.talrolix.android.net.response;

import java.io.Serializable;

/**
 * 消息返回头
 * 
 */
public class ResponseHeader implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * When true, HttpResponse.getResponseVO decrypts with the stored login key; when false, it
	 * decrypts with the default key.
	 */
	private boolean auth;//是否真的进行用户的登录验证

	private int code;

	private String message;

	/**
	 * Must be a full class name; Class.forName loads it after trimming surrounding whitespace.
	 */
	private String responseVOClass;

	private String serviceCode;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getResponseVOClass() {
		return responseVOClass;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public boolean isAuth() {
		return auth;
	}

	public void setAuth(boolean auth) {
		this.auth = auth;
	}
	
	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResponseVOClass(String responseVOClass) {
		this.responseVOClass = responseVOClass;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
}
