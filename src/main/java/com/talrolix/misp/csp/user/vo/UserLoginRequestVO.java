/*
 * Carries login details: user name, client type, version, device key and a flag for checking by
 * user token.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class UserLoginRequestVO extends AbstractRequestVO {

	private String userName;
	private String clientType;
	private String version;
	private String deviceKey;
	
	/**
	 * Boxed Boolean, so it has three states: null when nothing was sent, plus true and false.
	 * Unboxing it without a null check throws.
	 */
	private Boolean isCheckByUserToken;
	
	/**
	 * Overrides the superclass accessor, so code that holds an AbstractRequestVO reads this
	 * class's own clientType field. The same holds for version and both setters.
	 */
	@Override
	public String getClientType() {
		return clientType;
	}

	public String getDeviceKey() {
		return deviceKey;
	}


	public Boolean getIsCheckByUserToken() {
		return isCheckByUserToken;
	}


	public String getUserName() {
		return userName;
	}


	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public void setIsCheckByUserToken(Boolean isCheckByUserToken) {
		this.isCheckByUserToken = isCheckByUserToken;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public void setVersion(String version) {
		this.version = version;
	}
	
}
