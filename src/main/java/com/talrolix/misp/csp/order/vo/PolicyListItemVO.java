/*
 * Represents one row of a policy list (identifiers, dates, product, payment account, shipping code
 * and flags) as collected into PolicyListResponseVO. Unlike the response classes it has no base
 * class, and it is not Serializable. Dates are java.util.Date objects rather than strings. Ids mix
 * a primitive long for policyId with boxed Long and Integer for productId and sourceId, which can
 * be null.
 */
package com.talrolix.misp.csp.order.vo;

import java.util.Date;

public class PolicyListItemVO {
	/** 保单ID */
	private long policyId;
	/** 保单号 */
	private String policyCode;
	/** 投保日期 */
	private Date applyDate;
	/** 保单状态 */
	private String state;
	/** 保单状态说明 */
	private String stateDesc;
	/** 起保日期 */
	private Date validateDate;
	/** 截止日期 */
	private Date endDate;
	/** 产品ID */
	private Long productId;
	/** 产品名称 */
	private String productName;
	/** 银行帐号 */
	private String bankAccount;
	/** 银行名称 */
	private String bankName;
	/** 发货单号 */
	private String sendCode;
	/** 是否已选中 **/
	private boolean isSelected;
	/**
	 * Kept as a String rather than a boolean, so whatever text the producer sets passes through
	 * unchanged, and null is possible.
	 */
	private String isGift;
	/** 保单来源 **/
	private Integer sourceId;
	/** 帐号类别 **/
	private String accountType;
	

	public String getIsGift() {
		return isGift;
	}
	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}
	public Integer getSourceId() {
		return sourceId;
	}
	public void setSourceId(Integer sourceId) {
		this.sourceId = sourceId;
	}
	/**
	 * Together with isSelected, this forms the JavaBeans property named selected.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public String getAccountType() {
		return accountType;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public String getSendCode() {
		return sendCode;
	}
	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}
	public long getPolicyId() {
		return policyId;
	}
	public void setPolicyId(long policyId) {
		this.policyId = policyId;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	/**
	 * Returns the same Date instance that was set, not a copy, so mutating it also changes this
	 * item; validateDate and endDate behave the same way.
	 */
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getStateDesc() {
		return stateDesc;
	}
	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}
	public Date getValidateDate() {
		return validateDate;
	}
	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * Boxed, so null stays distinct from 0 here, unlike policyId.
	 */
	public Long getProductId() {
		return productId;
	}
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	
}
