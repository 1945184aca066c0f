/*
 * One dated value point that pairs a policy value with its publish date, both as Strings; it is
 * the element type of financeUnitLinkDealItem in FinanceUnitLinkDetailListResponseVO.
 */
package com.talrolix.misp.csp.finance.vo;

import java.io.Serializable;

public class FinanceUnitLinkDetailItemVO implements Serializable{
	private String  policyValue;
	private String  publishDate;
	
	public String getPolicyValue() {
		return policyValue;
	}
	public String getPublishDate() {
		return publishDate;
	}
	public void setPolicyValue(String policyValue) {
		this.policyValue = policyValue;
	}
	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}
	
	
}
