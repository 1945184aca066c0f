/*
 * Returns the result of giving a free policy to another user: the activation code and a message
 * for the user. Both are strings and null until set.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 免费赠险返回对象
 */
public class UserToUserPolicyResponseVO extends AbstractResponseVO {
	
	/**
	 * 激活码
	 */
	private String activateCode;
	
	/**
	 * 提示信息
	 */
	private String handselMessage;

	public String getActivateCode() {
		return activateCode;
	}

	public String getHandselMessage() {
		return handselMessage;
	}

	public void setActivateCode(String activateCode) {
		this.activateCode = activateCode;
	}

	public void setHandselMessage(String handselMessage) {
		this.handselMessage = handselMessage;
	}
	
}
