/*
 * Parameters for a premium trial: charge and coverage periods, holder and insured details, a
 * validate date and the list of product items. Beyond plain accessors, two lookups walk the items
 * list: getFirstMainProduct finds the item numbered "100", and getMainProduct maps a rider to the
 * main item sharing its leading digit. Both need setItems called with a non-null list first.
 */
package com.talrolix.misp.csp.uw.vo;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 保费试算 参数
 */
public class PremCalParamVO {
	// Charge参数
	private String chargePeriod;
	private String chargeType;
	private Integer chargeYear;
	// Coverage参数
	private String coveragePeriod;
	private Integer coverageYear;
	private Date endDate;

	private Date holderBirthday;
	/**
	 * 投保人性别
	 */
	private String holderGender;
	private Long productId;

	/**
	 * 主被保险人
	 */
	private Date insureBirthday;
	private String insureGender;
	private String insuredJob;
	private List<PremCalItemVO> items;

	public Date getValidateDate() {
		return validateDate;
	}
	public void setValidateDate(Date validateDate) {
		this.validateDate = validateDate;
	}
	private Date validateDate;
	public String getChargePeriod() {
		return chargePeriod;
	}
	public String getChargeType() {
		return chargeType;
	}
	public Integer getChargeYear() {
		return chargeYear;
	}
	public String getCoveragePeriod() {
		return coveragePeriod;
	}
	public Integer getCoverageYear() {
		return coverageYear;
	}
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * 获取第一个主险
	 */
	public PremCalItemVO getFirstMainProduct(){
		PremCalItemVO temp=null;
		// getItems() must be non-null here, or iterator() throws NullPointerException.
		Iterator<PremCalItemVO> iterator=getItems().iterator();
		while(iterator.hasNext()){
			temp=iterator.next();
			// Matches on productNum alone, not mainFlag, and returns the first match in list
			// order; an item with a null productNum throws before later items are checked.
			if(temp.getProductNum().equals("100")){
				return temp;
			}
		}
		// Also null for an empty list.
		return null;
	}

	public Date getHolderBirthday() {
		return holderBirthday;
	}

	public String getHolderGender() {
		return holderGender;
	}

	public Date getInsureBirthday() {
		return insureBirthday;
	}

	public String getInsureGender() {
		return insureGender;
	}

	public String getInsuredJob() {
		return insuredJob;
	}
	public List<PremCalItemVO> getItems() {
		return items;
	}
	/**
	 * 根据附加险获取对应的主险
	 */
	public PremCalItemVO getMainProduct(PremCalItemVO item){
		//当前是主险，返回本身
	  if("1".equals(item.getMainFlag())){
		 // A main item is its own main product, so no scan is needed.
		 return item;
	  }
	  PremCalItemVO temp=null;
	  Iterator<PremCalItemVO> iterator=getItems().iterator();
		while(iterator.hasNext()){
			temp=iterator.next();
			// Pairs by the first character of productNum only: rider "105" matches main "100"
			// because both start with '1', and the first main item in list order wins.
			if("1".equals(temp.getMainFlag())&&temp.getProductNum().charAt(0)==item.getProductNum().charAt(0)){
				return temp;
			}
		}
		// Null when no main item shares the leading digit.
		return null;
	}
	public Long getProductId() {
		return productId;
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

	public void setCoveragePeriod(String coveragePeriod) {
		this.coveragePeriod = coveragePeriod;
	}
	public void setCoverageYear(Integer coverageYear) {
		this.coverageYear = coverageYear;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setHolderBirthday(Date holderBirthday) {
		this.holderBirthday = holderBirthday;
	}
	public void setHolderGender(String holderGender) {
		this.holderGender = holderGender;
	}
	public void setInsureBirthday(Date insureBirthday) {
		this.insureBirthday = insureBirthday;
	}
	public void setInsureGender(String insureGender) {
		this.insureGender = insureGender;
	}
	public void setInsuredJob(String insuredJob) {
		this.insuredJob = insuredJob;
	}
	public void setItems(List<PremCalItemVO> items) {
		this.items = items;
	}
	public void setProductId(Long productId) {
		this.productId = productId;
	}
}
