/*
 * Response row for one claim in a list, extending AbstractResponseVO with accident time, numeric
 * case id and status, status description, conclusion, claimant name, error text, payment time,
 * problem file number and a return flag, all reached through plain getters and setters.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 理赔清单详情响应VO
 */
public class ClaimResponseVO extends AbstractResponseVO {
	private String accidentTime;
	/**
	 * caseId and caseStatus are primitive longs, so an entry that was never given them reads 0
	 * rather than null.
	 */
	private long caseId;
	private long caseStatus;
	private String caseStatusDesc;
	private String claimConclusion;
	private String claimerName;
	private String erroMessage;
	/**
	 * payedTime is a raw string like accidentTime, stored as given with no parsing or format
	 * check.
	 */
	private String payedTime;
	private String problemFileNo;
	/**
	 * returnFlag likewise defaults to 0 when it is never set.
	 */
	private int returnFlag;

	public String getAccidentTime() {
		return accidentTime;
	}

	public long getCaseId() {
		return caseId;
	}

	public long getCaseStatus() {
		return caseStatus;
	}

	public String getCaseStatusDesc() {
		return caseStatusDesc;
	}

	public String getClaimConclusion() {
		return claimConclusion;
	}

	public String getClaimerName() {
		return claimerName;
	}

	public String getErroMessage() {
		return erroMessage;
	}

	public String getPayedTime() {
		return payedTime;
	}

	public String getProblemFileNo() {
		return problemFileNo;
	}

	public int getReturnFlag() {
		return returnFlag;
	}

	public void setAccidentTime(String accidentTime) {
		this.accidentTime = accidentTime;
	}

	public void setCaseId(long caseId) {
		this.caseId = caseId;
	}

	public void setCaseStatus(long caseStatus) {
		this.caseStatus = caseStatus;
	}

	public void setCaseStatusDesc(String caseStatusDesc) {
		this.caseStatusDesc = caseStatusDesc;
	}

	public void setClaimConclusion(String claimConclusion) {
		this.claimConclusion = claimConclusion;
	}

	public void setClaimerName(String claimerName) {
		this.claimerName = claimerName;
	}

	public void setErroMessage(String erroMessage) {
		this.erroMessage = erroMessage;
	}

	public void setPayedTime(String payedTime) {
		this.payedTime = payedTime;
	}

	public void setProblemFileNo(String problemFileNo) {
		this.problemFileNo = problemFileNo;
	}

	public void setReturnFlag(int returnFlag) {
		this.returnFlag = returnFlag;
	}

}
