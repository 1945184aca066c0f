/*
 * Returns one page of policy list rows, adding to the paged response base a list of
 * PolicyListItemVO and a single state note string for the whole response.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

public class PolicyListResponseVO extends PagedResponseVO {
	/** 组装成的list */
	private List<PolicyListItemVO> policyList;
	/** 保单状态备注 */
	private String policyState;

	public List<PolicyListItemVO> getPolicyList() {
		return policyList;
	}

	public void setPolicyList(List<PolicyListItemVO> policyList) {
		this.policyList = policyList;
	}
	
	public String getPolicyState() {
		return policyState;
	}
	
	public void setPolicyState(String policyState) {
		this.policyState = policyState;
	}
	
}
