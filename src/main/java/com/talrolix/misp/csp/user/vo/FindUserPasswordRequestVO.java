/*
 * Carries the inputs of a password-recovery request: user type, telephone number, verification
 * code, real name and an open id, each a String passed through plain accessors.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class FindUserPasswordRequestVO extends AbstractRequestVO {
	
	private String userType; // 用户类型
	private String telephone; // 手机号
	private String verifyCode; // 验证码
	private String realName;
	
	private String openId;
	
	/**
	 * openId has no field comment. Like the other fields it is null until set and is returned
	 * unchanged.
	 */
	public String getOpenId() {
		return openId;
	}

	public String getRealName() {
		return realName;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getUserType() {
		return userType;
	}
	public String getVerifyCode() {
		return verifyCode;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

}
