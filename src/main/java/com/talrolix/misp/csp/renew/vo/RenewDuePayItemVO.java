/*
 * One policy in the list of premiums due: due date, amount, fee status with its code, main risk
 * name, policy number and whether the premium is offset.
 */
package com.talrolix.misp.csp.renew.vo;

/**
 * @功能：待缴纳保费保单条目
 *
 */
public class RenewDuePayItemVO{
	
	private String dueDate;//缴纳日期
	/**
	 * Null until set, unlike offSetPrem, which reads false by default as a primitive.
	 */
	private java.math.BigDecimal duePayPrem;//保费
	private String feeStatus;//费用状态
	/**
	 * Status text and code are separate Strings with no link enforced, so update both together.
	 */
	private String feeStatusCode;//费用状态代码
	private String mainRiskName;//主险名字
	private boolean offSetPrem;//是否抵交保费
	private String policyCode;//保单号
	
	public String getDueDate() {
		return dueDate;
	}
	public java.math.BigDecimal getDuePayPrem() {
		return duePayPrem;
	}
	public String getFeeStatus() {
		return feeStatus;
	}
	public String getFeeStatusCode() {
		return feeStatusCode;
	}
	public String getMainRiskName() {
		return mainRiskName;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public boolean isOffSetPrem() {
		return offSetPrem;
	}
	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}
	public void setDuePayPrem(java.math.BigDecimal duePayPrem) {
		this.duePayPrem = duePayPrem;
	}
	public void setFeeStatus(String feeStatus) {
		this.feeStatus = feeStatus;
	}
	public void setFeeStatusCode(String feeStatusCode) {
		this.feeStatusCode = feeStatusCode;
	}
	public void setMainRiskName(String mainRiskName) {
		this.mainRiskName = mainRiskName;
	}
	public void setOffSetPrem(boolean offSetPrem) {
		this.offSetPrem = offSetPrem;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
}
