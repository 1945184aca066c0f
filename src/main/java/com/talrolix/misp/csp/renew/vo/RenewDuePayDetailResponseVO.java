/*
 * Response for one policy with premium due. It holds the deduction bank account, the amounts, the
 * fee status and the insured name, plus two lists: past payment entries and per-risk premiums.
 * Values are only stored, and no amount is derived from the lists.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * @功能：待缴保单单笔信息查询
 *
 */
public class RenewDuePayDetailResponseVO extends AbstractResponseVO{
	
	private String accountName;//银行账户名称
	private java.math.BigDecimal actualPrem;//实缴保险费
	private String bankAccount;//银行账户
	private String bankName;//开户行
	private java.math.BigDecimal bonusPrem;//账户红利
	/**
	 * Status text and code are set separately, and nothing cross-checks them.
	 */
	private String feeStatus;//费用状态
	private String feeStatusCode;//费用状态代码
	private String insuredName;//被保人姓名
	private java.math.BigDecimal leavingMoney;//账户余额
	/**
	 * Held by reference with no copy. It is null until set, which callers should treat apart from
	 * an empty history.
	 */
	private List<PayItemVO> payItemList;//缴费历史
	/**
	 * Not computed here. For example, risk premiums of 300.00 and 200.00 add up to 500.00 only if
	 * the producer sets this field to match. Check such a match with BigDecimal compareTo, not
	 * equals.
	 */
	private java.math.BigDecimal payPersonPrem;//缴费金额
	private String policyCode;//保单号
	private List<RiskItemVO> riskItemList;//缴费险种
	
	public String getAccountName() {
		return accountName;
	}
	public java.math.BigDecimal getActualPrem() {
		return actualPrem;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public String getBankName() {
		return bankName;
	}
	public java.math.BigDecimal getBonusPrem() {
		return bonusPrem;
	}
	public String getFeeStatus() {
		return feeStatus;
	}
	public String getFeeStatusCode() {
		return feeStatusCode;
	}
	public String getInsuredName() {
		return insuredName;
	}
	public java.math.BigDecimal getLeavingMoney() {
		return leavingMoney;
	}
	public List<PayItemVO> getPayItemList() {
		return payItemList;
	}
	public java.math.BigDecimal getPayPersonPrem() {
		return payPersonPrem;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public List<RiskItemVO> getRiskItemList() {
		return riskItemList;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setActualPrem(java.math.BigDecimal actualPrem) {
		this.actualPrem = actualPrem;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBonusPrem(java.math.BigDecimal bonusPrem) {
		this.bonusPrem = bonusPrem;
	}
	public void setFeeStatus(String feeStatus) {
		this.feeStatus = feeStatus;
	}
	public void setFeeStatusCode(String feeStatusCode) {
		this.feeStatusCode = feeStatusCode;
	}
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	public void setLeavingMoney(java.math.BigDecimal leavingMoney) {
		this.leavingMoney = leavingMoney;
	}
	public void setPayItemList(List<PayItemVO> payItemList) {
		this.payItemList = payItemList;
	}
	public void setPayPersonPrem(java.math.BigDecimal payPersonPrem) {
		this.payPersonPrem = payPersonPrem;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setRiskItemList(List<RiskItemVO> riskItemList) {
		this.riskItemList = riskItemList;
	}
	
}
