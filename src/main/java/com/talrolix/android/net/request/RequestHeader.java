/*
 * Carries the routing and identity data of a request: app token, version, client type, service
 * code and the user-token check flag. Instances come only from get(), and HttpRequest.setHeader
 * fills them.
 */
package com.talrolix.android.net.request;

import java.io.Serializable;

/**
 * 消息请求头
 * 
 */
public class RequestHeader implements Serializable{
	
	private static final long serialVersionUID = 1L;

	public static RequestHeader get(){
		return new RequestHeader();
	}
	
	private String appToken;
	
	private int appVersion;
	
	private String clientType;//客户端类型：01 安卓
	
	private String serviceCode;
	
	/**
	 * Starts as true and changes only through setCheckByUserToken; Jackson writes it under the
	 * name checkByUserToken because of the is-getter.
	 */
	private boolean isCheckByUserToken = true;//是否需要通过用户的token身份验证
	
	private RequestHeader(){}

	public String getAppToken() {
		return appToken;
	}

	public int getAppVersion() {
		return appVersion;
	}

	public String getClientType() {
		return clientType;
	}
	
	public String getServiceCode() {
		return serviceCode;
	}

	public boolean isCheckByUserToken() {
		return isCheckByUserToken;
	}
	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	public void setAppVersion(int appVersion) {
		this.appVersion = appVersion;
	}

	public void setCheckByUserToken(boolean isCheckByUserToken) {
		this.isCheckByUserToken = isCheckByUserToken;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
}
