/*
 * Holds the fields describing a policy with another company as they arrive in a request, on top of
 * what AbstractRequestVO supplies. It shares most field names with OtherCompanyPolicyItemVO but
 * has no companyName, insuredLiabilityId, paymentWayId, policyState, userId or isSelected.
 * Accessors only store and return values, with no validation.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class OtherCompanyPolicyRequestVO extends AbstractRequestVO {
	/**
	 * Amount, dates and premium arrive as raw strings, and no format is enforced here.
	 */
	private String amount;
	private String companyId;
	private String endDate;
	private String insuredLiability;
	private String paymentPeriod;
	private String paymentWay;
	private String periodPrem;
	private String policyCode;
	/**
	 * Boxed Long, unlike the String policyId of OtherCompanyPolicyItemVO, so it stays null until
	 * set, and unboxing it while null throws NullPointerException.
	 */
	private Long policyId;
	private String productName;
	private String validateDate;
	public String getAmount() {
		return amount;
	}
	public String getCompanyId() {
		return companyId;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getInsuredLiability() {
		return insuredLiability;
	}
	public String getPaymentPeriod() {
		return paymentPeriod;
	}
	public String getPaymentWay() {
		return paymentWay;
	}
	public String getPeriodPrem() {
		return periodPrem;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public Long getPolicyId() {
		return policyId;
	}
	public String getProductName() {
		return productName;
	}
	public String getValidateDate() {
		return validateDate;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setInsuredLiability(String insuredLiability) {
		this.insuredLiability = insuredLiability;
	}
	public void setPaymentPeriod(String paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}
	public void setPaymentWay(String paymentWay) {
		this.paymentWay = paymentWay;
	}
	public void setPeriodPrem(String periodPrem) {
		this.periodPrem = periodPrem;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setValidateDate(String validateDate) {
		this.validateDate = validateDate;
	}
}
