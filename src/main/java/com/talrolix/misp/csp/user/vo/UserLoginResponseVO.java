package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 用户登录 Response VO
 *
 */
public class UserLoginResponseVO extends AbstractResponseVO {

	/**
	 * The logged-in user, null when the login failed.
	 */
	private UserVO user;

	public UserVO getUser() {
		return user;
	}

	public void setUser(UserVO user) {
		this.user = user;
	}

}
