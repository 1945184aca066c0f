/*
 * Returns a user's customer record together with a change flag. The flag is a primitive boolean,
 * so it reads false unless setCanChange(true) is called; userInfo stays null until set.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.csp.order.vo.CustomerVO;
import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class UserInfoResponseVO extends AbstractResponseVO {

	private CustomerVO userInfo;
	private boolean canChange;
	
	public CustomerVO getUserInfo() {
		return userInfo;
	}
	
	public boolean isCanChange() {
		return canChange;
	}

	public void setCanChange(boolean canChange) {
		this.canChange = canChange;
	}

	public void setUserInfo(CustomerVO userInfo) {
		this.userInfo = userInfo;
	}

}
