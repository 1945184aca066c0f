/*
 * One policy entry for FinanceUnitLinkPolicyListResponseVO, holding an account value, an apply
 * date, a policy code and riskName as Strings.
 */
package com.talrolix.misp.csp.finance.vo;

import java.io.Serializable;

public class FinanceUnitLinkPolicyItemVO implements Serializable {
	private String accountValue;
	private String applyDate;
	private String policyCode;
	/**
	 * riskName is the only descriptive text field; like the others, it is null until set and
	 * carries no validation.
	 */
	private String riskName;

	public String getAccountValue() {
		return accountValue;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public String getRiskName() {
		return riskName;
	}

	public void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public void setRiskName(String riskName) {
		this.riskName = riskName;
	}

}
