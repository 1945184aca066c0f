/*
 * Returns one page of profit entries, adding a PolicyProfitItemVO list to the paging data
 * inherited from PagedResponseVO.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

public class PolicyProfitListResponseVO extends PagedResponseVO {
	
	private List<PolicyProfitItemVO> policyProfits;

	public List<PolicyProfitItemVO> getPolicyProfits() {
		return policyProfits;
	}

	public void setPolicyProfits(List<PolicyProfitItemVO> policyProfits) {
		this.policyProfits = policyProfits;
	}
}
