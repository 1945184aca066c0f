package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * Asks for one page of the user's other-company policies.
 */
public class OtherCompanyPolicyListRequestVO extends AbstractRequestVO {
	private int pageNo;
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
}
