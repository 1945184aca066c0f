/*
 * Password-change request adding old and new passwords and a flag to the AbstractRequestVO fields;
 * the flag defaults to false, and nothing here checks the passwords.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 修改密码 Request VO
 *
 */
public class ChangeUserPasswordRequestVO extends AbstractRequestVO {
	// 原密码
	private String oldPassword;
	// 新密码
	private String newPassword;
	// 是否以用户令牌校验
	private boolean checkByUserToken;

	public String getNewPassword() {
		return newPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	/**
	 * Its is-prefixed getter gives the bean property name checkByUserToken.
	 */
	public boolean isCheckByUserToken() {
		return checkByUserToken;
	}

	public void setCheckByUserToken(boolean checkByUserToken) {
		this.checkByUserToken = checkByUserToken;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

}
