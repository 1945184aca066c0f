/*
 * One row of a policy's payment history: fee status, main risk name, next due date, policy number,
 * period and effective date, all plain Strings that start null.
 */
package com.talrolix.misp.csp.renew.vo;

/**
 * @功能：缴费历史条目
 *
 */
public class RenewBillPayItemVO {
	
	private String feeStatus; // 缴费状态
	private String mainRiskName; // 主险名字
	/**
	 * Both dates here are text, so ordering rows by next due date or effective date needs parsing
	 * unless every value shares one fixed-width layout.
	 */
	private String nextDueDate; // 下一次缴费日期
	private String policyCode; // 保单号
	private String policyPeriod; // 期数
	private String valiDate; // 生效日期
	

	
	public String getFeeStatus() {
		return feeStatus;
	}
	public String getMainRiskName() {
		return mainRiskName;
	}
	public String getNextDueDate() {
		return nextDueDate;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public String getPolicyPeriod() {
		return policyPeriod;
	}
	public String getValiDate() {
		return valiDate;
	}
	public void setFeeStatus(String feeStatus) {
		this.feeStatus = feeStatus;
	}
	public void setMainRiskName(String mainRiskName) {
		this.mainRiskName = mainRiskName;
	}
	public void setNextDueDate(String nextDueDate) {
		this.nextDueDate = nextDueDate;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}
	public void setValiDate(String valiDate) {
		this.valiDate = valiDate;
	}
	
	
}
