/*
 * Profile-update request wrapping one CustomerVO held by reference, so changes made to that
 * customer after setCustomer show up in this request.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.csp.order.vo.CustomerVO;
import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 修改用户资料 Request VO
 *
 */
public class UserInfoRequestVO extends AbstractRequestVO {

	private CustomerVO customer;

	public CustomerVO getCustomer() {
		return customer;
	}

	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}

}
