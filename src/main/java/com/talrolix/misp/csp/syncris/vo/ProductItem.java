/*
 * Describes one product line as a serializable bean with seventeen private fields, each exposed
 * through one getter and one setter and nothing else. Values go in through the setters in any
 * order and come out through the getters unchanged; no field is derived from another and none is
 * checked. Unset fields read as null, including the Integer and BigDecimal ones.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductItem implements Serializable{
	private BigDecimal amount;
	private String benefitLevel;
	private String chargePeriod;
	private String chargeType;
	/**
	 * The year counts are Integer while chargePeriod and coveragePeriod are Strings; the class
	 * does not relate a period to its year, so setting one leaves the other as it was.
	 */
	private Integer chargeYear;
	private String countWay;
	private String coveragePeriod;
	private Integer coverageYear;
	/**
	 * discountPrem, discountRate and normalPrem are stored separately: with normalPrem 100 and
	 * discountRate 0.9, discountPrem is not computed and stays whatever was last set, null by
	 * default.
	 */
	private BigDecimal discountPrem;
	private BigDecimal discountRate;
	private String laNo;
	private BigDecimal normalPrem;
	private String productCode;
	private String productId;
	private String productName;
	private String productNum;
	/**
	 * BigDecimal, unlike the Integer unit in ProdPkg, so a fractional unit such as 0.5 can be held
	 * here.
	 */
	private BigDecimal unit;
	public BigDecimal getAmount() {
		return amount;
	}
	public String getBenefitLevel() {
		return benefitLevel;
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
	public BigDecimal getDiscountRate() {
		return discountRate;
	}
	public String getLaNo() {
		return laNo;
	}
	public BigDecimal getNormalPrem() {
		return normalPrem;
	}
	public String getProductCode() {
		return productCode;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductNum() {
		return productNum;
	}
	public BigDecimal getUnit() {
		return unit;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setBenefitLevel(String benefitLevel) {
		this.benefitLevel = benefitLevel;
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
	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}
	public void setLaNo(String laNo) {
		this.laNo = laNo;
	}
	public void setNormalPrem(BigDecimal normalPrem) {
		this.normalPrem = normalPrem;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}
	public void setUnit(BigDecimal unit) {
		this.unit = unit;
	}

}
