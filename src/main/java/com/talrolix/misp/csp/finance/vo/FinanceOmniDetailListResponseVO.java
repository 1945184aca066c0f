/*
 * Wraps a list of FinanceOmniDetailItemVO rows in the shared AbstractResponseVO type; the setter
 * stores the given list reference and the getter returns that same list, or null until set.
 */
package com.talrolix.misp.csp.finance.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class FinanceOmniDetailListResponseVO extends AbstractResponseVO {

	private List<FinanceOmniDetailItemVO> financeOmniDealItem;

	public List<FinanceOmniDetailItemVO> getFinanceOmniDealItem() {
		return financeOmniDealItem;
	}

	public void setFinanceOmniDealItem(
			List<FinanceOmniDetailItemVO> financeOmniDealItem) {
		this.financeOmniDealItem = financeOmniDealItem;
	}
	
	
	
}
