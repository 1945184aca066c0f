/*
 * Carries the display details of a policy held with another company as a response, extending
 * AbstractResponseVO with nine text fields covering times, the insured person, premium, policy
 * code, product name and state. All times and the premium are plain strings, so whoever fills the
 * object decides their format and no parsing happens here.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class OtherPolicyDetailVO extends AbstractResponseVO {
	/**
	 * effectTime and validateTime have independent setters, and nothing here keeps them consistent
	 * with each other or with endTime.
	 */
	private String effectTime;
	private String endTime;
	private String insurantName;
	private String insureTime;
	private String periodPrem;
	private String policyCode;
	private String productName;
	private String state;
	private String validateTime;
	public String getEffectTime() {
		return effectTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public String getInsurantName() {
		return insurantName;
	}
	public String getInsureTime() {
		return insureTime;
	}
	public String getPeriodPrem() {
		return periodPrem;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public String getProductName() {
		return productName;
	}
	public String getState() {
		return state;
	}
	public String getValidateTime() {
		return validateTime;
	}
	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setInsurantName(String insurantName) {
		this.insurantName = insurantName;
	}
	public void setInsureTime(String insureTime) {
		this.insureTime = insureTime;
	}
	public void setPeriodPrem(String periodPrem) {
		this.periodPrem = periodPrem;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setValidateTime(String validateTime) {
		this.validateTime = validateTime;
	}
}
