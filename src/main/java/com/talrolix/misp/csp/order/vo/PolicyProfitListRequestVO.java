/*
 * Requests one page of profit entries for a policy; policyId and pageNo are both primitives, so
 * omitted values read as 0.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class PolicyProfitListRequestVO extends AbstractRequestVO {
	private long policyId;
	private int pageNo;
	public long getPolicyId() {
		return policyId;
	}
	public void setPolicyId(long policyId) {
		this.policyId = policyId;
	}
	public int getPageNo() {
		return pageNo;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	
}
