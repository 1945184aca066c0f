/*
 * Request parameters for the finance package, extending AbstractRequestVO with a product id, a
 * policy code and id, and a start and end date.
 */
package com.talrolix.misp.csp.finance.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class FinanceRequestVO extends AbstractRequestVO {

	private String productId;
	/**
	 * Dates are plain Strings, so this class checks neither their format nor that startDate comes
	 * before endDate; any field left unset reads as null.
	 */
	private String endDate;
	private String policyCode;
	private String startDate;
	private String policyId;
	
	
	public String getEndDate() {
		return endDate;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public String getPolicyId() {
		return policyId;
	}
	public String getProductId() {
		return productId;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	
	
}
