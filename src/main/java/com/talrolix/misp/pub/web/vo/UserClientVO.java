/*
 * Request that describes the device. It adds hardware and system details to the user and app
 * fields it inherits, and they all go out together as one object.
 */
package com.talrolix.misp.pub.web.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 客户端信息：设备号、运营商、屏幕、系统版本、厂商、机型
 */
public class UserClientVO extends AbstractRequestVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Free-form string; nothing here checks its format or whether it is unique.
	 */
	private String deviceNo;

	private String simOperator;

	/**
	 * Boxed Long, so height and width can stay null when the client does not report them.
	 */
	private Long screenHeight;

	private Long screenWidth;

	private String sysVersion;

	/**
	 * Kept as a string apart from the two pixel sizes above; nothing here derives it from them or
	 * checks it against them.
	 */
	private String screenSize;

	private String factoryOwner;

	private String phoneModel;

	public String getDeviceNo() {
		return deviceNo;
	}

	public void setDeviceNo(String deviceNo) {
		this.deviceNo = deviceNo;
	}

	public String getSimOperator() {
		return simOperator;
	}

	public void setSimOperator(String simOperator) {
		this.simOperator = simOperator;
	}

	public Long getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(Long screenHeight) {
		this.screenHeight = screenHeight;
	}

	public Long getScreenWidth() {
		return screenWidth;
	}

	public void setScreenWidth(Long screenWidth) {
		this.screenWidth = screenWidth;
	}

	public String getSysVersion() {
		return sysVersion;
	}

	public void setSysVersion(String sysVersion) {
		this.sysVersion = sysVersion;
	}

	public String getScreenSize() {
		return screenSize;
	}

	public void setScreenSize(String screenSize) {
		this.screenSize = screenSize;
	}

	public String getFactoryOwner() {
		return factoryOwner;
	}

	public void setFactoryOwner(String factoryOwner) {
		this.factoryOwner = factoryOwner;
	}

	public String getPhoneModel() {
		return phoneModel;
	}

	public void setPhoneModel(String phoneModel) {
		this.phoneModel = phoneModel;
	}
}
