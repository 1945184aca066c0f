/*
 * Holds a request to change a user name: the current and new names, a verification code and a real
 * name. All are plain Strings passed through unchecked getters and setters.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class ChangeUserNameRequestVO extends AbstractRequestVO {

	private String oldUserName;	// 用户当前用户名
	private String newUserName;	// 用户新用户名
	private String verifyCode; // 验证码
	
	/**
	 * Unlike ChangeUserNameRequestVO1, this form carries a real name instead of the current login
	 * password.
	 */
	private String realName;
	
	public String getNewUserName() {
		return newUserName;
	}

	public String getOldUserName() {
		return oldUserName;
	}

	public String getRealName() {
		return realName;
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

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
