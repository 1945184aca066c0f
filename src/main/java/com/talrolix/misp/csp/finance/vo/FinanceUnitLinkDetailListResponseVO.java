/*
 * Response carrying two separate lists on top of AbstractResponseVO: FinanceUnitLinkNowVO fund
 * rows and FinanceUnitLinkDetailItemVO value points.
 */
package com.talrolix.misp.csp.finance.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class FinanceUnitLinkDetailListResponseVO extends AbstractResponseVO {

	/**
	 * Set independently of financeUnitLinkDealItem, so either list may be null while the other is
	 * filled; nothing here keeps their lengths or contents in step.
	 */
	private List<FinanceUnitLinkNowVO> financeUnitLinkItem;
	private List<FinanceUnitLinkDetailItemVO> financeUnitLinkDealItem;
	public List<FinanceUnitLinkDetailItemVO> getFinanceUnitLinkDealItem() {
		return financeUnitLinkDealItem;
	}
	public List<FinanceUnitLinkNowVO> getFinanceUnitLinkItem() {
		return financeUnitLinkItem;
	}
	public void setFinanceUnitLinkDealItem(
			List<FinanceUnitLinkDetailItemVO> financeUnitLinkDealItem) {
		this.financeUnitLinkDealItem = financeUnitLinkDealItem;
	}
	public void setFinanceUnitLinkItem(List<FinanceUnitLinkNowVO> financeUnitLinkItem) {
		this.financeUnitLinkItem = financeUnitLinkItem;
	}
	
	
}
