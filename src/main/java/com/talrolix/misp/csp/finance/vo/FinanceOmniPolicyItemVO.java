/*
 * Describes one policy entry for the list in FinanceOmniPolicyListResponseVO: a value, a date, two
 * identifiers and a flag, all Strings with plain accessors.
 */
package com.talrolix.misp.csp.finance.vo;

import java.io.Serializable;

public class FinanceOmniPolicyItemVO implements Serializable {
	private String accountValue;
	private String distriDate;
	/**
	 * The flag is a String rather than a boolean, so this class fixes no set of accepted values,
	 * and it reads as null when never set.
	 */
	private String isAppPolicy;
	/**
	 * Both policyCode and policyId are kept, and nothing here ties one to the other, so a caller
	 * must set each one it needs.
	 */
	private String policyCode;
	private String policyId;

	public String getAccountValue() {
		return accountValue;
	}

	public String getDistriDate() {
		return distriDate;
	}

	public String getIsAppPolicy() {
		return isAppPolicy;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
	}

	public void setDistriDate(String distriDate) {
		this.distriDate = distriDate;
	}

	public void setIsAppPolicy(String isAppPolicy) {
		this.isAppPolicy = isAppPolicy;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

}
