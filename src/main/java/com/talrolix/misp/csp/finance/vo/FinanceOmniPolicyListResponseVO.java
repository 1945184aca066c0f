/*
 * Response wrapper holding a list of FinanceOmniPolicyItemVO entries on top of AbstractResponseVO;
 * the list is null until the setter runs and is returned exactly as stored.
 */
package com.talrolix.misp.csp.finance.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class FinanceOmniPolicyListResponseVO extends AbstractResponseVO {

	private List<FinanceOmniPolicyItemVO> financeOmniPolicyItemList;

	public List<FinanceOmniPolicyItemVO> getFinanceOmniPolicyItemList() {
		return financeOmniPolicyItemList;
	}

	public void setFinanceOmniPolicyItemList(
			List<FinanceOmniPolicyItemVO> financeOmniPolicyItemList) {
		this.financeOmniPolicyItemList = financeOmniPolicyItemList;
	}
	
	
}
