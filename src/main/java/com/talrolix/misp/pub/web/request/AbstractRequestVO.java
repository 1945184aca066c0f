/*
 * Fields every request sends: user id, password, client type, app type and version. It implements
 * IRequestVO, whose setters for user id and password and getters for client type and version are
 * among the accessors here. Because the class is serializable, every subclass is too, and its own
 * fields sit beside these five.
 */
package com.talrolix.misp.pub.web.request;

import java.io.Serializable;

/**
 * 请求参数基类：用户ID、密码、客户端类型、应用类型、版本
 */
public abstract class AbstractRequestVO implements IRequestVO, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, so it can stay null when no user id is set.
	 */
	private Long userId;

	private String password;

	private String clientType;

	private String appType;

	private String version;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
