/*
 * Request adding one device key string to the AbstractRequestVO fields; it is null until
 * setDeviceKey is called.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 上传推送设备号 Request VO
 *
 */
public class DeviceKeyRequestVO extends AbstractRequestVO {
	// 推送服务分配的设备号
	private String deviceKey;

	public String getDeviceKey() {
		return deviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

}
