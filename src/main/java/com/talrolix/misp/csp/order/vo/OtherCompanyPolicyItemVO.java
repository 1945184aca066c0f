/*
 * Carries one policy held with another company as a flat set of text fields, a numeric user id and
 * a selection flag, for use in lists such as OtherCompanyPolicyListResponseVO. Each field is read
 * and written only through its own getter and setter, with no checks or conversion, so any value,
 * including null, is stored as given. Implementing Serializable lets instances go through standard
 * Java serialization, which requires every field type to be serializable, as String, long and
 * boolean are.
 */
package com.talrolix.misp.csp.order.vo;

import java.io.Serializable;

public class OtherCompanyPolicyItemVO implements Serializable {
	/**
	 * Amounts, dates and premiums are kept as strings, so parsing, formatting and comparing them
	 * is left to callers.
	 */
	private String amount;
	private String companyId;
	private String companyName;
	private String endDate;
	private String insuredLiability;
	private String insuredLiabilityId;
	private String paymentPeriod;
	private String paymentWay;
	private String paymentWayId;
	private String periodPrem;
	private String policyCode;
	private String policyId;
    private String policyState;
    private String productName;
    /**
     * Primitive long, so a user id that was never set reads as 0 rather than null.
     */
    private long userId;
    private String validateDate;
    /**
     * Under JavaBeans naming, the isSelected/setSelected pair exposes this as a property called
     * selected, not isSelected.
     */
    private boolean isSelected;
	public String getAmount() {
		return amount;
	}
	public String getCompanyId() {
		return companyId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getInsuredLiability() {
		return insuredLiability;
	}
	public String getInsuredLiabilityId() {
		return insuredLiabilityId;
	}
	public String getPaymentPeriod() {
		return paymentPeriod;
	}
	public String getPaymentWay() {
		return paymentWay;
	}
	public String getPaymentWayId() {
		return paymentWayId;
	}
	public String getPeriodPrem() {
		return periodPrem;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public String getPolicyId() {
		return policyId;
	}
	public String getPolicyState() {
		return policyState;
	}
	public String getProductName() {
		return productName;
	}
	public long getUserId() {
		return userId;
	}
	public String getValidateDate() {
		return validateDate;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setInsuredLiability(String insuredLiability) {
		this.insuredLiability = insuredLiability;
	}
	public void setInsuredLiabilityId(String insuredLiabilityId) {
		this.insuredLiabilityId = insuredLiabilityId;
	}
	public void setPaymentPeriod(String paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}
	public void setPaymentWay(String paymentWay) {
		this.paymentWay = paymentWay;
	}
	public void setPaymentWayId(String paymentWayId) {
		this.paymentWayId = paymentWayId;
	}
	public void setPeriodPrem(String periodPrem) {
		this.periodPrem = periodPrem;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public void setPolicyState(String policyState) {
		this.policyState = policyState;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	public void setValidateDate(String validateDate) {
		this.validateDate = validateDate;
	}
    
}
