/*
 * Single-policy response that adds a policy code and an account value, both Strings, to
 * AbstractResponseVO.
 */
package com.talrolix.misp.csp.finance.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class FinanceUnitLinkItemResponseVO extends  AbstractResponseVO {

	private String policyCode;
	/**
	 * The value is text, so no number format is enforced, and it stays null until set.
	 */
	private String accountValue;
	
	public String getAccountValue() {
		return accountValue;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	
}
