/*
 * Pairs a list of other-company policy items with the paging data inherited from PagedResponseVO;
 * the list is stored and returned as the same reference.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

public class OtherCompanyPolicyListResponseVO extends PagedResponseVO {
	
	private List<OtherCompanyPolicyItemVO> policyList;

	public List<OtherCompanyPolicyItemVO> getPolicyList() {
		return policyList;
	}

	public void setPolicyList(List<OtherCompanyPolicyItemVO> policyList) {
		this.policyList = policyList;
	}

}
