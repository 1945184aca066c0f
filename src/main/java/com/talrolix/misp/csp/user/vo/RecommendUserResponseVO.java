/*
 * Adds a list of UserVO customers to the paging fields of PagedResponseVO. The list is held and
 * returned as given.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

public class RecommendUserResponseVO extends PagedResponseVO {
	
	private List<UserVO> customers;

	public List<UserVO> getCustomers() {
		return customers;
	}

	public void setCustomers(List<UserVO> customers) {
		this.customers = customers;
	}

}
