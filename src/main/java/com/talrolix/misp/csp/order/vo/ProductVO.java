/*
 * Describes one product to be insured within an order: sum insured, payment and coverage periods
 * kept both as a code string and as a year count, premium and discount figures, key dates, and an
 * optional list of investment allocations. Like the other beans in this package it only stores
 * values through direct getters and setters, with no checks or derived fields. ProposalVO holds a
 * list of these objects, one entry per product.
 */
package com.talrolix.misp.csp.order.vo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 所要投保的产品信息
 */
public class ProductVO {
	private BigDecimal amount; //基本保额
	private Date applyDate; //投保日期
	/**
	 * The payment period is held twice, as a string here and as an Integer year count in
	 * chargeYear; nothing here keeps the two in step.
	 */
	private String chargePeriod; //缴费期间
	private String chargeType; //缴费方式
	private Integer chargeYear; //缴费年期
	private String countWay; //计算方式
	/**
	 * Coverage follows the same pattern as payment: coveragePeriod and coverageYear are separate
	 * fields that callers must fill consistently.
	 */
	private String coveragePeriod; //保险期限
	private Integer coverageYear; //保险年期
	private BigDecimal discountPrem; //折扣保费
	private Double discountRate;  //折扣率
	private Date endDate; //保险终止日期
	/**
	 * The list is stored and returned by reference, so adding to the returned list changes this
	 * product; it is null, not empty, until set.
	 */
	private List<InvestVO> invests; //投资组合
	private BigDecimal periodPrem; //期缴保费
	private Date preEndDate; //预计满期日期
	private Long productId; //产品编号
	/**
	 * A share count held as a String, so callers must parse it; it is separate from unit, which is
	 * an Integer.
	 */
	private String productNum; //产品份数
	private Integer unit;
	private Date validateDate; //验证日期 
	/**
	 * Getters and setters below pass values straight through, so Date and List objects stay shared
	 * with whoever supplied or read them.
	 */
	public BigDecimal getAmount() {
		return amount;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public String getChargePeriod() {
		return chargePeriod;
	}
	public String getChargeType() {
		return chargeType;
	}
	public Integer getChargeYear() {
		return chargeYear;
	}
	public String getCountWay() {
		return countWay;
	}
	public String getCoveragePeriod() {
		return coveragePeriod;
	}
	public Integer getCoverageYear() {
		return coverageYear;
	}
	public BigDecimal getDiscountPrem() {
		return discountPrem;
	}
	public Double getDiscountRate() {
		return discountRate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public List<InvestVO> getInvests() {
		return invests;
	}
	public BigDecimal getPeriodPrem() {
		return periodPrem;
	}
	public Date getPreEndDate() {
		return preEndDate;
	}
	public Long getProductId() {
		return productId;
	}
	public String getProductNum() {
		return productNum;
	}
	public Integer getUnit() {
		return unit;
	}
	public Date getValidateDate() {
		return validateDate;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public void setChargePeriod(String chargePeriod) {
		this.chargePeriod = chargePeriod;
	}
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}
	public void setChargeYear(Integer chargeYear) {
		this.chargeYear = chargeYear;
	}
	public void setCountWay(String countWay) {
		this.countWay = countWay;
	}
	public void setCoveragePeriod(String coveragePeriod) {
		this.coveragePeriod = coveragePeriod;
	}
	public void setCoverageYear(Integer coverageYear) {
		this.coverageYear = coverageYear;
	}
	public void setDiscountPrem(BigDecimal discountPrem) {
		this.discountPrem = discountPrem;
	}
	public void setDiscountRate(Double discountRate) {
		this.discountRate = discountRate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setInvests(List<InvestVO> invests) {
		this.invests = invests;
	}
	public void setPeriodPrem(BigDecimal periodPrem) {
		this.periodPrem = periodPrem;
	}
	public void setPreEndDate(Date preEndDate) {
		this.preEndDate = preEndDate;
	}
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}
	public void setUnit(Integer unit) {
		this.unit = unit;
	}
	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}


}
