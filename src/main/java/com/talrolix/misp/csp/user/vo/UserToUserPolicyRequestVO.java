/*
 * Request adding a friend's name and telephone to the AbstractRequestVO fields; both are plain
 * strings, stored as given with no format check and null until set.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 赠送保单给好友 Request VO
 *
 */
public class UserToUserPolicyRequestVO extends AbstractRequestVO {
	// 好友姓名
	private String name;
	// 好友手机号
	private String telephone;

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

}
