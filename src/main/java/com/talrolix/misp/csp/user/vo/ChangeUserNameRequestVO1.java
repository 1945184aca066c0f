/*
 * Holds a user-name change request that identifies the user by current name plus current login
 * password, along with the new name and a verification code. Every field is a String, returned
 * exactly as it was set.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 用户名变更Request
 *
 */
public class ChangeUserNameRequestVO1 extends AbstractRequestVO {

	private String oldUserName;	// 用户当前用户名
	/**
	 * No accessor transforms this value, so the value read back is the one that was set.
	 */
	private String realPassword;	// 当前用户登录密码
	private String newUserName;	// 用户新用户名
	
	private String verifyCode;	// 验证码
	
	public String getNewUserName() {
		return newUserName;
	}

	public String getOldUserName() {
		return oldUserName;
	}

	public String getRealPassword() {
		return realPassword;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setNewUserName(String newUserName) {
		this.newUserName = newUserName;
	}

	public void setOldUserName(String oldUserName) {
		this.oldUserName = oldUserName;
	}

	public void setRealPassword(String realPassword) {
		this.realPassword = realPassword;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
