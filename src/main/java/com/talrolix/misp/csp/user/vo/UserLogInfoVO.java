package com.talrolix.misp.csp.user.vo;

/**
 * 登陆对象VO
 *
 */
public class UserLogInfoVO {
	
	/**
	 * 用户名称
	 */
	private String userName;
	
	/**
	 * 平台
	 */
	private String clientType;
	
	/**
	 * 版本号
	 */
	private String version;
	
	/**
	 * 手机串号
	 */
	private String deviceNo;
	
	/**
	 * 登陆状态
	 */
	private String logState;

	/**
	 * 获取平台
	 * @return clientType
	 */
	public String getClientType() {
		// Every field is a plain string with no default and no check; each getter returns null
		// until its setter runs.
		return clientType;
	}

	/**
	 * 获取手机串号
	 * @return deviceNo
	 */
	public String getDeviceNo() {
		return deviceNo;
	}

	/**
	 * 获取登陆状态
	 * @return logState
	 */
	public String getLogState() {
		// logState is free text here; this class defines no allowed values.
		return logState;
	}
	
	/**
	 * 获取用户名称
	 * @return userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * 获取版本号
	 * @return version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * 设置平台
	 * @param clientType
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	/**
	 * 设置手机串号
	 * @param deviceNo
	 */
	public void setDeviceNo(String deviceNo) {
		// deviceNo is stored exactly as given, with no format check.
		this.deviceNo = deviceNo;
	}

	/**
	 * 设置登陆状态
	 * @param logState
	 */
	public void setLogState(String logState) {
		this.logState = logState;
	}
    
	/**
	 * 设置用户名称
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 设置版本号
	 * @param version
	 */
	public void setVersion(String version) {
		this.version = version;
	}
}
