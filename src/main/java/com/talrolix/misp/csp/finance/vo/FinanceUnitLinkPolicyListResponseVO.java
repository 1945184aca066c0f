/*
 * Response wrapper whose single field is the list of FinanceUnitLinkPolicyItemVO entries; the
 * getter hands back the same list object the setter received, or null.
 */
package com.talrolix.misp.csp.finance.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class FinanceUnitLinkPolicyListResponseVO extends AbstractResponseVO {
	private List<FinanceUnitLinkPolicyItemVO> unitLinkPolicyItemList;

	public List<FinanceUnitLinkPolicyItemVO> getUnitLinkPolicyItemList() {
		return unitLinkPolicyItemList;
	}

	public void setUnitLinkPolicyItemList(
			List<FinanceUnitLinkPolicyItemVO> unitLinkPolicyItemList) {
		this.unitLinkPolicyItemList = unitLinkPolicyItemList;
	}
	
	
	
}
