/*
 * Holds the policy-level data of one insurance order as a plain mutable bean: dates, bank payment
 * details, premium figures, yes/no style flags kept as strings, and the ids of up to two levels of
 * recommending agents and sales users. Each field has one getter and one setter that read or
 * replace it directly, with no validation, defaulting or conversion, so every field is null until
 * it is set. ProposalVO carries one instance of this class beside the holder, insured,
 * beneficiaries and product list.
 */
package com.talrolix.misp.csp.order.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * All fields use boxed or reference types, so a value that was never set reads back as null rather
 * than zero or false, and callers must check before unboxing.
 */
public class PolicyVO {
	private String accountType; //账户类型
	private Date applyDate; //投保日期
	/**
	 * Kept as a String rather than a boolean; no set of allowed values is enforced here, so any
	 * string, including null, is stored as given.
	 */
	private String assumpsit; //是否有特别约定
	private String bankAccount; //银行账户
	private String bankArea; //银行区域
	private String bankCode; //银行代码
	/**
	 * Money amounts use BigDecimal for exact decimal values while the discount rate is a Double,
	 * so arithmetic that mixes the two must convert one side explicitly.
	 */
	private BigDecimal discountPrem; //折扣保费
	private Double discountRate; //折扣率
	private Date effectDate; //生效日期
	private Date endDate; //保险止期
	/**
	 * These flags, like assumpsit, are plain Strings whose meaning depends entirely on the values
	 * callers agree to store.
	 */
	private String hasImportImage; //是否有影像件
	private String isAml; //是否需要AML识别
	private String needPaperCompact; //是否需要纸质合同
	private String needSign; //是否需要线下签字
	/**
	 * Nothing in this class ties prem, discountPrem and offsetPrem together; whoever fills the
	 * bean must keep them consistent.
	 */
	private BigDecimal offsetPrem; //应缴保费
	private String organId; //机构号
	private String payMode; //缴费型式
	private String policyCode; //保单号
	private BigDecimal prem; //总保费
	/**
	 * The agent and user ids come in two levels; either level may stay null when no recommender
	 * was set.
	 */
	private Long recommendAgent1;//一级代理人id
	private Long recommendAgent2;//二级代理人Id
	private Long recommendUser1; //一级营销员id
	private Long recommendUser2; //二级营销员id
	private String relationPolicyCode; //关联保单号
	private String sendCode; //推动代码
	private Long serviceId;
	private Long userRiskLevel; //用户风险级别
	private Date validateDate; //验证日期
	
	/**
	 * Getters return the stored references directly, so a caller that mutates a returned Date
	 * changes the value held by this object.
	 */
	public String getAccountType() {
		return accountType;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public String getAssumpsit() {
		return assumpsit;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public String getBankArea() {
		return bankArea;
	}
	public String getBankCode() {
		return bankCode;
	}
	public BigDecimal getDiscountPrem() {
		return discountPrem;
	}
	public Double getDiscountRate() {
		return discountRate;
	}
	public Date getEffectDate() {
		return effectDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public String getHasImportImage() {
		return hasImportImage;
	}
	public String getIsAml() {
		return isAml;
	}
	public String getNeedPaperCompact() {
		return needPaperCompact;
	}
	public String getNeedSign() {
		return needSign;
	}
	public BigDecimal getOffsetPrem() {
		return offsetPrem;
	}
	public String getOrganId() {
		return organId;
	}
	public String getPayMode() {
		return payMode;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public BigDecimal getPrem() {
		return prem;
	}
	public Long getRecommendAgent1() {
		return recommendAgent1;
	}
	public Long getRecommendAgent2() {
		return recommendAgent2;
	}
	public Long getRecommendUser1() {
		return recommendUser1;
	}
	public Long getRecommendUser2() {
		return recommendUser2;
	}
	public String getRelationPolicyCode() {
		return relationPolicyCode;
	}
	public String getSendCode() {
		return sendCode;
	}
	public Long getServiceId() {
		return serviceId;
	}
	public Long getUserRiskLevel() {
		return userRiskLevel;
	}
	public Date getValidateDate() {
		return validateDate;
	}
	/**
	 * Setters store the argument reference as is, so a Date passed in stays shared with the caller
	 * and later changes to it show here.
	 */
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public void setAssumpsit(String assumpsit) {
		this.assumpsit = assumpsit;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public void setBankArea(String bankArea) {
		this.bankArea = bankArea;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public void setDiscountPrem(BigDecimal discountPrem) {
		this.discountPrem = discountPrem;
	}
	public void setDiscountRate(Double discountRate) {
		this.discountRate = discountRate;
	}
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setHasImportImage(String hasImportImage) {
		this.hasImportImage = hasImportImage;
	}
	public void setIsAml(String isAml) {
		this.isAml = isAml;
	}
	public void setNeedPaperCompact(String needPaperCompact) {
		this.needPaperCompact = needPaperCompact;
	}
	public void setNeedSign(String needSign) {
		this.needSign = needSign;
	}
	public void setOffsetPrem(BigDecimal offsetPrem) {
		this.offsetPrem = offsetPrem;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPrem(BigDecimal prem) {
		this.prem = prem;
	}
	public void setRecommendAgent1(Long recommendAgent1) {
		this.recommendAgent1 = recommendAgent1;
	}
	public void setRecommendAgent2(Long recommendAgent2) {
		this.recommendAgent2 = recommendAgent2;
	}
	public void setRecommendUser1(Long recommendUser1) {
		this.recommendUser1 = recommendUser1;
	}
	public void setRecommendUser2(Long recommendUser2) {
		this.recommendUser2 = recommendUser2;
	}
	public void setRelationPolicyCode(String relationPolicyCode) {
		this.relationPolicyCode = relationPolicyCode;
	}
	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}
	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}
	public void setUserRiskLevel(Long userRiskLevel) {
		this.userRiskLevel = userRiskLevel;
	}
	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}

}
