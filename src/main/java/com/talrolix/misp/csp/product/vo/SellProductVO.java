package com.talrolix.misp.csp.product.vo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 产品信息
 *
 */
public class SellProductVO {
	/**
	 * Every field below is null until set, except initialRate, which reads 0.0; no setter checks
	 * or converts its value.
	 */
	private String appType;
	private String canPaperCompact;
	private String clientType;
	private String countWay;
	/**
	 * endDate, insertTime, startDate and updateTime are mutable Date objects kept and returned by
	 * reference, so changing one held elsewhere changes this product too.
	 */
	private Date endDate;
	private String extraCondition;
	/**
	 * hasQuestion, hasSurviveBnf and the is and need flags are Strings, not booleans, so
	 * comparisons must use equals and handle null.
	 */
	private String hasQuestion;
	private String hasSurviveBnf;
	/**
	 * hesitation, listOrder, maxValiddate and minValiddate are boxed Integers; unboxing a null one
	 * into an int throws NullPointerException.
	 */
	private Integer hesitation;
	/**
	 * Because initialRate is a primitive double, an unset rate cannot be told apart from a real
	 * rate of 0.0.
	 */
	private double initialRate;
	private Date insertTime;
	private String isCard;
	private String isFinance;
	private String isGift;
	private String isRecommend;
	private String isValid;
	private String jobRestriction;
	/**
	 * largePicId and smallPicId are boxed Longs and stay null when no picture id has been set.
	 */
	private Long largePicId;
	/**
	 * listOrder is an Integer, so sorting by it needs a comparator that places null entries
	 * explicitly.
	 */
	private Integer listOrder;
	/**
	 * Nothing keeps minValiddate at or below maxValiddate, or startDate before endDate, so code
	 * comparing them must allow any order and null.
	 */
	private Integer maxValiddate;
	private Integer minValiddate;
	private String needCalPrem;
	private String needRisk;
	private String needSign;
	/**
	 * BigDecimal is immutable, so sharing oldPrem or prem cannot change this object; compare
	 * amounts with compareTo, since equals also checks scale and treats 1.0 and 1.00 as different.
	 */
	private BigDecimal oldPrem;
	private BigDecimal prem;
	private String premCalType;
	/**
	 * productId is a boxed Long and may be null, and SellProductInfoVO uses the same Long type for
	 * its productId.
	 */
	private Long productId;
	private String productName;
	private String productType;
	private String shortName;
	private String slogan;
	private Long smallPicId;
	private Date startDate;
	private Date updateTime;
	private String uwType;
	/**
	 * @return the appType
	 */
	public String getAppType() {
		return appType;
	}
	/**
	 * @return the canPaperCompact
	 */
	public String getCanPaperCompact() {
		return canPaperCompact;
	}
	/**
	 * @return the clientType
	 */
	public String getClientType() {
		return clientType;
	}
	/**
	 * @return the countWay
	 */
	public String getCountWay() {
		return countWay;
	}
	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}
	/**
	 * @return the extraCondition
	 */
	public String getExtraCondition() {
		return extraCondition;
	}
	/**
	 * @return the hasQuestion
	 */
	public String getHasQuestion() {
		return hasQuestion;
	}
	/**
	 * @return the hasSurviveBnf
	 */
	public String getHasSurviveBnf() {
		return hasSurviveBnf;
	}
	/**
	 * @return the hesitation
	 */
	public Integer getHesitation() {
		return hesitation;
	}
	/**
	 * @return the initialRate
	 */
	public double getInitialRate() {
		return initialRate;
	}
	/**
	 * @return the insertTime
	 */
	public Date getInsertTime() {
		return insertTime;
	}
	/**
	 * @return the isCard
	 */
	public String getIsCard() {
		return isCard;
	}
	/**
	 * @return the isFinance
	 */
	public String getIsFinance() {
		return isFinance;
	}
	/**
	 * @return the isGift
	 */
	public String getIsGift() {
		return isGift;
	}
	/**
	 * @return the isRecommend
	 */
	public String getIsRecommend() {
		return isRecommend;
	}
	/**
	 * @return the isValid
	 */
	public String getIsValid() {
		return isValid;
	}
	/**
	 * @return the jobRestriction
	 */
	public String getJobRestriction() {
		return jobRestriction;
	}
	/**
	 * @return the largePicId
	 */
	public Long getLargePicId() {
		return largePicId;
	}
	/**
	 * @return the listOrder
	 */
	public Integer getListOrder() {
		return listOrder;
	}
	/**
	 * @return the maxValiddate
	 */
	public Integer getMaxValiddate() {
		return maxValiddate;
	}
	/**
	 * @return the minValiddate
	 */
	public Integer getMinValiddate() {
		return minValiddate;
	}
	/**
	 * @return the needCalPrem
	 */
	public String getNeedCalPrem() {
		return needCalPrem;
	}
	/**
	 * @return the needRisk
	 */
	public String getNeedRisk() {
		return needRisk;
	}
	/**
	 * @return the needSign
	 */
	public String getNeedSign() {
		return needSign;
	}
	/**
	 * @return the oldPrem
	 */
	public BigDecimal getOldPrem() {
		return oldPrem;
	}
	/**
	 * @return the prem
	 */
	public BigDecimal getPrem() {
		return prem;
	}
	/**
	 * @return the premCalType
	 */
	public String getPremCalType() {
		return premCalType;
	}
	/**
	 * @return the productId
	 */
	public Long getProductId() {
		return productId;
	}
	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}
	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}
	/**
	 * @return the shortName
	 */
	public String getShortName() {
		return shortName;
	}
	/**
	 * @return the slogan
	 */
	public String getSlogan() {
		return slogan;
	}
	/**
	 * @return the smallPicId
	 */
	public Long getSmallPicId() {
		return smallPicId;
	}
	/**
	 * @return the startDate
	 */
	public Date getStartDate() {
		return startDate;
	}
	/**
	 * @return the updateTime
	 */
	public Date getUpdateTime() {
		return updateTime;
	}
	/**
	 * @return the uwType
	 */
	public String getUwType() {
		return uwType;
	}
	/**
	 * @param appType the appType to set
	 */
	public void setAppType(String appType) {
		this.appType = appType;
	}
	/**
	 * @param canPaperCompact the canPaperCompact to set
	 */
	public void setCanPaperCompact(String canPaperCompact) {
		this.canPaperCompact = canPaperCompact;
	}
	/**
	 * @param clientType the clientType to set
	 */
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	/**
	 * @param countWay the countWay to set
	 */
	public void setCountWay(String countWay) {
		this.countWay = countWay;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	/**
	 * @param extraCondition the extraCondition to set
	 */
	public void setExtraCondition(String extraCondition) {
		this.extraCondition = extraCondition;
	}
	/**
	 * @param hasQuestion the hasQuestion to set
	 */
	public void setHasQuestion(String hasQuestion) {
		this.hasQuestion = hasQuestion;
	}
	/**
	 * @param hasSurviveBnf the hasSurviveBnf to set
	 */
	public void setHasSurviveBnf(String hasSurviveBnf) {
		this.hasSurviveBnf = hasSurviveBnf;
	}
	/**
	 * @param hesitation the hesitation to set
	 */
	public void setHesitation(Integer hesitation) {
		this.hesitation = hesitation;
	}
	/**
	 * @param initialRate the initialRate to set
	 */
	public void setInitialRate(double initialRate) {
		this.initialRate = initialRate;
	}
	/**
	 * @param insertTime the insertTime to set
	 */
	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}
	/**
	 * @param isCard the isCard to set
	 */
	public void setIsCard(String isCard) {
		this.isCard = isCard;
	}
	/**
	 * @param isFinance the isFinance to set
	 */
	public void setIsFinance(String isFinance) {
		this.isFinance = isFinance;
	}
	/**
	 * @param isGift the isGift to set
	 */
	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}
	/**
	 * @param isRecommend the isRecommend to set
	 */
	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}
	/**
	 * @param isValid the isValid to set
	 */
	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}
	/**
	 * @param jobRestriction the jobRestriction to set
	 */
	public void setJobRestriction(String jobRestriction) {
		this.jobRestriction = jobRestriction;
	}
	/**
	 * @param largePicId the largePicId to set
	 */
	public void setLargePicId(Long largePicId) {
		this.largePicId = largePicId;
	}
	/**
	 * @param listOrder the listOrder to set
	 */
	public void setListOrder(Integer listOrder) {
		this.listOrder = listOrder;
	}
	/**
	 * @param maxValiddate the maxValiddate to set
	 */
	public void setMaxValiddate(Integer maxValiddate) {
		this.maxValiddate = maxValiddate;
	}
	/**
	 * @param minValiddate the minValiddate to set
	 */
	public void setMinValiddate(Integer minValiddate) {
		this.minValiddate = minValiddate;
	}
	/**
	 * @param needCalPrem the needCalPrem to set
	 */
	public void setNeedCalPrem(String needCalPrem) {
		this.needCalPrem = needCalPrem;
	}
	/**
	 * @param needRisk the needRisk to set
	 */
	public void setNeedRisk(String needRisk) {
		this.needRisk = needRisk;
	}
	/**
	 * @param needSign the needSign to set
	 */
	public void setNeedSign(String needSign) {
		this.needSign = needSign;
	}
	/**
	 * @param oldPrem the oldPrem to set
	 */
	public void setOldPrem(BigDecimal oldPrem) {
		this.oldPrem = oldPrem;
	}
	/**
	 * @param prem the prem to set
	 */
	public void setPrem(BigDecimal prem) {
		this.prem = prem;
	}
	/**
	 * @param premCalType the premCalType to set
	 */
	public void setPremCalType(String premCalType) {
		this.premCalType = premCalType;
	}
	/**
	 * @param productId the productId to set
	 */
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	/**
	 * @param productName the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}
	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}
	/**
	 * @param shortName the shortName to set
	 */
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	/**
	 * @param slogan the slogan to set
	 */
	public void setSlogan(String slogan) {
		this.slogan = slogan;
	}
	/**
	 * @param smallPicId the smallPicId to set
	 */
	public void setSmallPicId(Long smallPicId) {
		this.smallPicId = smallPicId;
	}
	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * @param uwType the uwType to set
	 */
	public void setUwType(String uwType) {
		this.uwType = uwType;
	}

	
	
}
