/*
 * One row of policy service history, holding the application code, item name, applicant name and
 * date, status text, fee, effective date, holder name and product name. Unlike the other VOs here,
 * it does not implement Serializable. Dates are kept as Strings in whatever format they were set,
 * so this class does no date parsing.
 */
package com.talrolix.misp.csp.ps.vo;

/**
 * 保全历史记录
 */
public class PsRecordVO {
	/**服务项申请码*/
	private String endorsementCode;
	/**保全项目名称*/
	private String itemName;
	/**保全申请人名称*/
	private String applicantName;
	/**申请日期*/
	private String applicantDate;
	/**保全状态 描述*/
	private String stateDesc;
	/** 保全费用 */
	private double returns;
	/**保单生效日期*/
	private String effectDate;
	/**
	 * Holder name, stored apart from applicantName; the two may differ.
	 */
	private String holderName;
	/**产品名称*/
	private String productName;
	
	public String getApplicantDate() {
		return applicantDate;
	}
	public String getApplicantName() {
		return applicantName;
	}
	public String getEffectDate() {
		return effectDate;
	}
	public String getEndorsementCode() {
		return endorsementCode;
	}
	public String getHolderName() {
		return holderName;
	}
	public String getItemName() {
		return itemName;
	}
	public String getProductName() {
		return productName;
	}
	/**
	 * Primitive double, so an unset fee reads 0.0. Binary floating point cannot represent every
	 * decimal amount exactly, so 0.1 stored here is not exactly one tenth.
	 */
	public double getReturns() {
		return returns;
	}
	public String getStateDesc() {
		return stateDesc;
	}
	/**
	 * Stored verbatim; no format check is applied.
	 */
	public void setApplicantDate(String applicantDate) {
		this.applicantDate = applicantDate;
	}
	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}
	public void setEndorsementCode(String endorsementCode) {
		this.endorsementCode = endorsementCode;
	}
	public void setHolderName(String holderName) {
		this.holderName = holderName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setReturns(double returns) {
		this.returns = returns;
	}
	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	} 
}
