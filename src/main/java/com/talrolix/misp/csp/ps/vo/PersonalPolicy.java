/*
 * Pairs a policy's ID and code with its product name as three Strings behind plain getters and
 * setters. policyId is text here, so it holds whatever the caller stored and is not checked as a
 * number.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

/**
 * 个人保单
 */
public class PersonalPolicy implements Serializable {
	/**
	 * 保单ID
	 */
	private String policyId;
	
	/**
	 * 保单编号
	 */
	private String policyCode;

	/**
	 * 险种名称
	 */
	private String productName;

	public String getPolicyCode() {
		return policyCode;
	}

	public String getPolicyId() {
		return policyId;
	}

	public String getProductName() {
		return productName;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
	

}
