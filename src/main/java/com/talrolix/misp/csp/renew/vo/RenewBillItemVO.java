/*
 * One payable period in the list of premiums awaiting payment, with a selection flag, period,
 * premium and date.
 */
package com.talrolix.misp.csp.renew.vo;

/**
 * @功能：待缴纳保费列表条目
 *
 */
public class RenewBillItemVO{

	/**
	 * Exposed through isChecked() and setChecked, so bean tools name the property checked. As a
	 * primitive it starts false.
	 */
	private boolean isChecked; // 是否选中
	private String policyPeriod; // 期数
	private java.math.BigDecimal standPrem; // 期数保费
	private String dutDate; // 缴纳日期

	public String getDutDate() {
		return dutDate;
	}

	public String getPolicyPeriod() {
		return policyPeriod;
	}

	public java.math.BigDecimal getStandPrem() {
		return standPrem;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setDutDate(String dutDate) {
		this.dutDate = dutDate;
	}

	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}

	public void setStandPrem(java.math.BigDecimal standPrem) {
		this.standPrem = standPrem;
	}
}
