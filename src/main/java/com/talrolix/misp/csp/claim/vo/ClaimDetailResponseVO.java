/*
 * Response object for a single claim case, extending AbstractResponseVO with the accident time,
 * case number, current status code and its description, claim conclusion, claimant name, contact
 * phone, an error message and a return flag. It also carries allCaseStatus, a list of CaseState
 * entries that each pair a status string with an operation time. All members are private fields
 * with getters and setters that do no checking.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class ClaimDetailResponseVO extends AbstractResponseVO {
    private String accidentTime;
    /**
     * The setter keeps the caller's list reference as given, so a null or empty list is stored
     * unchanged.
     */
    private List<CaseState> allCaseStatus;
    private String caseNo; //案件号
    /**
     * The current status is a numeric code here, while CaseState holds statuses as strings;
     * caseStatusDesc carries the text separately, and this class does not keep the two in step.
     */
    private long caseStatus;
    private String caseStatusDesc;
    private String claimConclusion;
    private String claimerName;
    private String erroMessage;
    private String reportLinkTel;
    /**
     * As a primitive int, returnFlag reads 0 until it is set, as caseStatus does for long, so an
     * unset flag cannot be told apart from an explicit 0.
     */
    private int returnFlag;

    public String getAccidentTime() {
        return accidentTime;
    }

    public List<CaseState> getAllCaseStatus() {
        return allCaseStatus;
    }

    public String getCaseNo() {
        return caseNo;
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

    public String getReportLinkTel() {
        return reportLinkTel;
    }

    public int getReturnFlag() {
        return returnFlag;
    }

    public void setAccidentTime(String accidentTime) {
        this.accidentTime = accidentTime;
    }

    public void setAllCaseStatus(List<CaseState> allCaseStatus) {
        this.allCaseStatus = allCaseStatus;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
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

    public void setReportLinkTel(String reportLinkTel) {
        this.reportLinkTel = reportLinkTel;
    }

    public void setReturnFlag(int returnFlag) {
        this.returnFlag = returnFlag;
    }
}
