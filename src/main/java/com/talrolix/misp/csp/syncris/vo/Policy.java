/*
 * Holds one policy's values as a serializable bean: 46 private fields, each with exactly one
 * getter and one setter, and no constructor logic, validation or derived values. Callers fill it
 * through the setters in any order and read it back through the getters unchanged. Anything never
 * set stays null, including the Integer and BigDecimal fields. Dates and flags are raw strings, so
 * their format is whatever the caller supplies, and the three BigDecimal amounts are stored
 * independently with nothing keeping them consistent.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable without an explicit serialVersionUID, so Java derives the stream identifier from
 * the class structure; adding, removing or retyping a field changes it, and data serialized under
 * the old shape then fails to deserialize. equals and hashCode are not overridden, so two
 * instances holding identical values are still unequal.
 */
public class Policy implements Serializable{
	private BigDecimal offsetPrem; //积分抵保费
	private String accountName;
	private String accountType;
	private String airNo;
	private String agencyCode;
	private String agentCode;
	/**
	 * applyDate and the other date fields, effectDate, endDate, printDate and validateDate, are
	 * plain strings that nothing parses or checks, so a malformed value is stored and returned as
	 * given.
	 */
	private String applyDate;
	private String assumpsit;
	private String bankAccount;
	private String bankArea;
	private String bankCode;
	private BigDecimal payPrem;
	private String billNo;
	private String destination;
	private String destinationEng;
	private String effectDate;
	private String endDate;
	/**
	 * epolicyFlag, needPaperCompact and needPrint are Strings rather than booleans, so any text,
	 * including null or empty, is accepted and readers must agree on the encoding.
	 */
	private String epolicyFlag;
	private String flyTime;
	private String importLife;
	private String sellWay;
	private String syncLife;
	private String needPaperCompact;
	private String needPrint;
	private String offlineAgent;
	private String onlineAgent;
	private String organId;
	/**
	 * Integer rather than int, so an unset value is null, and unboxing it into an int, as in int m
	 * = getPayMode(), throws NullPointerException; relationId behaves the same way.
	 */
	private Integer payMode;
	private String payNext;
	private String policyCode;
	private String policyHolder;
	private String policyType;
	private String printDate;
	private String recommendCustomer1;
	private String recommendCustomer2;
	private Integer relationId;
	private String sellMode;
	private String sellSubType;
	private String sendCode;
	private String sourceName;
	private String specialType;
	/**
	 * totalPrem, payPrem and offsetPrem are never computed from one another: with totalPrem 100
	 * and offsetPrem 20 set, payPrem is still null, or its last set value, until setPayPrem is
	 * called.
	 */
	private BigDecimal totalPrem;
	private String validateDate;
	private String thirdPartyOrderNo;
	private String thirdPartyAccountNo;
	private String thirdPartyAccountName;
	/**
	 * Getters return the stored reference itself; for String, Integer and BigDecimal this cannot
	 * expose internal state, since those types are immutable.
	 */
	public String getAccountName() {
		return accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public String getAirNo() {
		return airNo;
	}
	public String getApplyDate() {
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
	public String getBillNo() {
		return billNo;
	}
	public String getDestination() {
		return destination;
	}
	public String getDestinationEng() {
		return destinationEng;
	}

	public String getEffectDate() {
		return effectDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getEpolicyFlag() {
		return epolicyFlag;
	}

	public String getFlyTime() {
		return flyTime;
	}
	public String getImportLife() {
		return importLife;
	}
	public String getNeedPaperCompact() {
		return needPaperCompact;
	}

	public String getNeedPrint() {
		return needPrint;
	}

	public String getOfflineAgent() {
		return offlineAgent;
	}

	/**
	 * Null until setOffsetPrem is called, so an expression such as
	 * getTotalPrem().subtract(getOffsetPrem()) needs both values checked first.
	 */
	public BigDecimal getOffsetPrem() {
		return offsetPrem;
	}
	public String getOnlineAgent() {
		return onlineAgent;
	}

	public String getOrganId() {
		return organId;
	}

	public Integer getPayMode() {
		return payMode;
	}

	public String getPayNext() {
		return payNext;
	}

	public BigDecimal getPayPrem() {
		return payPrem;
	}
	public String getPolicyCode() {
		return policyCode;
	}

	public String getPolicyHolder() {
		return policyHolder;
	}
	public String getPolicyType() {
		return policyType;
	}
	public String getPrintDate() {
		return printDate;
	}

	public String getRecommendCustomer1() {
		return recommendCustomer1;
	}

	public String getRecommendCustomer2() {
		return recommendCustomer2;
	}

	public Integer getRelationId() {
		return relationId;
	}

	public String getSellMode() {
		return sellMode;
	}
	public String getSellSubType() {
		return sellSubType;
	}
	public String getSellWay() {
		return sellWay;
	}
	public String getSendCode() {
		return sendCode;
	}
	public String getSourceName() {
		return sourceName;
	}
	public String getSpecialType() {
		return specialType;
	}
	

	public String getSyncLife() {
		return syncLife;
	}

	public String getThirdPartyAccountName() {
		return thirdPartyAccountName;
	}

	public String getThirdPartyAccountNo() {
		return thirdPartyAccountNo;
	}

	public String getThirdPartyOrderNo() {
		return thirdPartyOrderNo;
	}

	public BigDecimal getTotalPrem() {
		return totalPrem;
	}
	public String getValidateDate() {
		return validateDate;
	}
	/**
	 * Setters store the argument without trimming or validation, so null or an empty string
	 * replaces any earlier value; no setter reads another field, which is why call order does not
	 * matter.
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}
	public void setAirNo(String airNo) {
		this.airNo = airNo;
	}
	public void setApplyDate(String applyDate) {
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
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public void setDestinationEng(String destinationEng) {
		this.destinationEng = destinationEng;
	}
	public void setEffectDate(String effectDate) {
		this.effectDate = effectDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setEpolicyFlag(String epolicyFlag) {
		this.epolicyFlag = epolicyFlag;
	}
	public void setFlyTime(String flyTime) {
		this.flyTime = flyTime;
	}
	public void setImportLife(String importLife) {
		this.importLife = importLife;
	}
	public void setNeedPaperCompact(String needPaperCompact) {
		this.needPaperCompact = needPaperCompact;
	}
	public void setNeedPrint(String needPrint) {
		this.needPrint = needPrint;
	}
	public void setOfflineAgent(String offlineAgent) {
		this.offlineAgent = offlineAgent;
	}
	public void setOffsetPrem(BigDecimal offsetPrem) {
		this.offsetPrem = offsetPrem;
	}
	public void setOnlineAgent(String onlineAgent) {
		this.onlineAgent = onlineAgent;
	}
	public void setOrganId(String organId) {
		this.organId = organId;
	}
	/**
	 * Any Integer is accepted, negative values and null included; no set of valid pay modes is
	 * checked here.
	 */
	public void setPayMode(Integer payMode) {
		this.payMode = payMode;
	}
	public void setPayNext(String payNext) {
		this.payNext = payNext;
	}
	/**
	 * BigDecimal keeps the scale it is given: 5.0 and 5.00 stored here are unequal under equals
	 * but compareTo returns 0, so compare amounts with compareTo.
	 */
	public void setPayPrem(BigDecimal payPrem) {
		this.payPrem = payPrem;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyHolder(String policyHolder) {
		this.policyHolder = policyHolder;
	}
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}
	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}
	public void setRecommendCustomer1(String recommendCustomer1) {
		this.recommendCustomer1 = recommendCustomer1;
	}
	public void setRecommendCustomer2(String recommendCustomer2) {
		this.recommendCustomer2 = recommendCustomer2;
	}
	public void setRelationId(Integer relationId) {
		this.relationId = relationId;
	}
	public void setSellMode(String sellMode) {
		this.sellMode = sellMode;
	}
	public void setSellSubType(String sellSubType) {
		this.sellSubType = sellSubType;
	}
	public void setSellWay(String sellWay) {
		this.sellWay = sellWay;
	}
	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	public void setSpecialType(String specialType) {
		this.specialType = specialType;
	}
	public void setSyncLife(String syncLife) {
		this.syncLife = syncLife;
	}
	public void setThirdPartyAccountName(String thirdPartyAccountName) {
		this.thirdPartyAccountName = thirdPartyAccountName;
	}
	public void setThirdPartyAccountNo(String thirdPartyAccountNo) {
		this.thirdPartyAccountNo = thirdPartyAccountNo;
	}
	public void setThirdPartyOrderNo(String thirdPartyOrderNo) {
		this.thirdPartyOrderNo = thirdPartyOrderNo;
	}
	public void setTotalPrem(BigDecimal totalPrem) {
		this.totalPrem = totalPrem;
	}
	/**
	 * effectDate, endDate and validateDate are set independently, so nothing enforces an order
	 * between them or that any of them is present.
	 */
	public void setValidateDate(String validateDate) {
		this.validateDate = validateDate;
	}

}
