/*
 * Holds the detail of one renewal payment as a mutable bean extending AbstractResponseVO. It has
 * twelve fields, each read and written through a plain getter and setter that store the value as
 * given, with no validation, conversion or default. Values such as amount, sumPrem, applyDate and
 * endDate are kept as strings, so their format is whatever the code filling this object writes;
 * nothing here parses them. The applicant and the two list fields are held by reference.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class UWRenewDuePayDetailResponseVO extends AbstractResponseVO {

    /**
     * amount, like sumPrem, is a String rather than a number, so any arithmetic on it needs
     * parsing by the caller first.
     */
    private String             amount;
    private ApplicantVO        applicant;
    private String             applyDate;
    /**
     * bnfs and insureds start as null, so a response whose setter was never called returns null
     * from the getter, not an empty list.
     */
    private List<BnfVO>        bnfs;
    private String             coverageName;
    private String             coverageYear;
    private String             endDate;
    private List<InsuredVO>    insureds;
    private String             mainRiskName;
    private String             policyPeriod;
    private String             sumPrem;
    private String             validateDate;

    public String getAmount() {
        return this.amount;
    }

    public ApplicantVO getApplicant() {
        return this.applicant;
    }

    public String getApplyDate() {
        return this.applyDate;
    }

    public List<BnfVO> getBnfs() {
        return this.bnfs;
    }

    public String getCoverageName() {
        return this.coverageName;
    }

    public String getCoverageYear() {
        return this.coverageYear;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public List<InsuredVO> getInsureds() {
        return this.insureds;
    }

    public String getMainRiskName() {
        return this.mainRiskName;
    }

    public String getPolicyPeriod() {
        return this.policyPeriod;
    }

    public String getSumPrem() {
        return this.sumPrem;
    }

    public String getValidateDate() {
        return this.validateDate;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setApplicant(final ApplicantVO applicant) {
        this.applicant = applicant;
    }

    public void setApplyDate(final String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Stores the caller's list itself, without copying, so later changes to that list show through
     * getBnfs.
     */
    public void setBnfs(final List<BnfVO> bnfs) {
        this.bnfs = bnfs;
    }

    public void setCoverageName(final String coverageName) {
        this.coverageName = coverageName;
    }

    public void setCoverageYear(final String coverageYear) {
        this.coverageYear = coverageYear;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    /**
     * Same as setBnfs: the list is shared with the caller, not copied, and null is accepted.
     */
    public void setInsureds(final List<InsuredVO> insureds) {
        this.insureds = insureds;
    }

    public void setMainRiskName(final String mainRiskName) {
        this.mainRiskName = mainRiskName;
    }

    public void setPolicyPeriod(final String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }

    public void setSumPrem(final String sumPrem) {
        this.sumPrem = sumPrem;
    }

    public void setValidateDate(final String validateDate) {
        this.validateDate = validateDate;
    }

}
