/*
 * One product line in a premium trial: sum insured, premium, units, flags and the product number.
 * PremCalParamVO.getFirstMainProduct and getMainProduct read mainFlag and productNum to pick main
 * products, so these two fields decide how riders are paired with their main product.
 */
package com.talrolix.misp.csp.uw.vo;

public class PremCalItemVO {
	/**
	 * 保额
	 */
	private String amount;
	private Long cbsProductId;
	/**
	* 计费方式
	*/
	private String countWay;
	/**
	 * Item编号
	 */
	private String itemId;
	/**
	 * 主险标志
	 */
	private String mainFlag;
	/**
	 * 是否投保
	 */
	private String needCalPrem;
	/**
	 * 保费
	 */
	private String prem;
	/**
	 * 计算方案类型
	 */
	private String premCalType;
	/**
	 * 产品序号
	 */
	private String productNum;
	/**
	 * 投保份数
	 */
	private Integer units;


	/**
	 * Amount and premium are strings, so any arithmetic needs parsing by the caller.
	 */
	public String getAmount() {
		return amount;
	}
	public Long getCbsProductId() {
		return cbsProductId;
	}
	public String getCountWay() {
		return countWay;
	}
	public String getItemId() {
		return itemId;
	}

	public String getMainFlag() {
		return mainFlag;
	}
	public String getNeedCalPrem() {
		return needCalPrem;
	}
	public String getPrem() {
		return prem;
	}
	public String getPremCalType() {
		return premCalType;
	}
	/**
	 * PremCalParamVO reads this with equals and charAt(0); a null value there throws
	 * NullPointerException, and an empty string throws on charAt(0).
	 */
	public String getProductNum() {
		return productNum;
	}
	public Integer getUnits() {
		return units;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setCbsProductId(Long cbsProductId) {
		this.cbsProductId = cbsProductId;
	}
	public void setCountWay(String countWay) {
		this.countWay = countWay;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setMainFlag(String mainFlag) {
		this.mainFlag = mainFlag;
	}
	public void setNeedCalPrem(String needCalPrem) {
		this.needCalPrem = needCalPrem;
	}
	public void setPrem(String prem) {
		this.prem = prem;
	}

	public void setPremCalType(String premCalType) {
		this.premCalType = premCalType;
	}
	public void setProductNum(String productNum) {
		this.productNum = productNum;
	}
	public void setUnits(Integer units) {
		this.units = units;
	}
}
