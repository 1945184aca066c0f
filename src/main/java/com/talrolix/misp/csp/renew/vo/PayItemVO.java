/*
 * Describes one entry of a policy's payment history: due date, fee status with its code, period
 * and premium, all null until set.
 */
package com.talrolix.misp.csp.renew.vo;

import java.io.Serializable;

/**
 * @功能：续期 缴费历史条目
 *
 */
public class PayItemVO implements Serializable{
	private String dueDate;//缴纳日期
	private String feeStatus;//费用状态
	private String feeStatusCode;//费用状态代码
	/**
	 * A String, so sorting by it is lexical and "10" sorts before "9"; parse it to an integer
	 * before ordering periods.
	 */
	private String policyPeriod;//缴费期数
	/**
	 * Compare amounts with compareTo, because BigDecimal equals also checks scale and treats 100.0
	 * and 100.00 as different.
	 */
	private java.math.BigDecimal prem;//保费
	
	public String getDueDate() {
		return dueDate;
	}
	public String getFeeStatus() {
		return feeStatus;
	}
	public String getFeeStatusCode() {
		return feeStatusCode;
	}
	public String getPolicyPeriod() {
		return policyPeriod;
	}
	public java.math.BigDecimal getPrem() {
		return prem;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	public void setFeeStatus(String feeStatus) {
		this.feeStatus = feeStatus;
	}
	public void setFeeStatusCode(String feeStatusCode) {
		this.feeStatusCode = feeStatusCode;
	}
	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}
	public void setPrem(java.math.BigDecimal prem) {
		this.prem = prem;
	}
}
