/*
 * One row of a renewal payment listing, a plain bean of ten fields with getters and setters that
 * store values as given. Unlike the response types beside it, it extends nothing;
 * UWRenewDuePayListResponseVO carries a list of these. duePayPrem is the only BigDecimal, while
 * dueDate, insurantBirthday and the fee status fields stay strings in whatever format the filler
 * used.
 */
package com.talrolix.misp.csp.renew.vo;

import java.math.BigDecimal;

public class UWRenewDuePayItemVO {

    private String     dueDate;
    /**
     * BigDecimal keeps exact decimal values, but equals also compares scale, so 100.0 and 100.00
     * are unequal; compare amounts with compareTo.
     */
    private BigDecimal duePayPrem;
    private String     feeStatus;
    /**
     * feeStatus and feeStatusCode are set independently; nothing here keeps the code and its text
     * consistent.
     */
    private String     feeStatusCode;
    private String     insurantBirthday;
    private String     insurantGender;
    private String     mainRiskID;
    private String     mainRiskName;
    private String     policyCode;
    private String     policyPeriod;

    public String getDueDate() {
        return this.dueDate;
    }

    public BigDecimal getDuePayPrem() {
        return this.duePayPrem;
    }

    public String getFeeStatus() {
        return this.feeStatus;
    }

    public String getFeeStatusCode() {
        return this.feeStatusCode;
    }

    public String getInsurantBirthday() {
        return this.insurantBirthday;
    }

    public String getInsurantGender() {
        return this.insurantGender;
    }

    public String getMainRiskID() {
        return this.mainRiskID;
    }

    public String getMainRiskName() {
        return this.mainRiskName;
    }

    public String getPolicyCode() {
        return this.policyCode;
    }

    public String getPolicyPeriod() {
        return this.policyPeriod;
    }

    public void setDueDate(final String dueDate) {
        this.dueDate = dueDate;
    }

    public void setDuePayPrem(final BigDecimal duePayPrem) {
        this.duePayPrem = duePayPrem;
    }

    public void setFeeStatus(final String feeStatus) {
        this.feeStatus = feeStatus;
    }

    public void setFeeStatusCode(final String feeStatusCode) {
        this.feeStatusCode = feeStatusCode;
    }

    public void setInsurantBirthday(final String insurantBirthday) {
        this.insurantBirthday = insurantBirthday;
    }

    public void setInsurantGender(final String insurantGender) {
        this.insurantGender = insurantGender;
    }

    public void setMainRiskID(final String mainRiskID) {
        this.mainRiskID = mainRiskID;
    }

    public void setMainRiskName(final String mainRiskName) {
        this.mainRiskName = mainRiskName;
    }

    public void setPolicyCode(final String policyCode) {
        this.policyCode = policyCode;
    }

    public void setPolicyPeriod(final String policyPeriod) {
        this.policyPeriod = policyPeriod;
    }
}
