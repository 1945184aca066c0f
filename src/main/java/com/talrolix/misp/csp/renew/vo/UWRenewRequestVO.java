/*
 * Request bean extending AbstractRequestVO with thirteen string fields, each read and written
 * through a plain getter and setter. Nothing here validates, trims or converts a value; every
 * field, including dueTime and insurantBirthday, stays a string in whatever format the sender
 * used, and any field left unset is null.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class UWRenewRequestVO extends AbstractRequestVO {

    private String accountType;
    /**
     * bankAccount is a String, so leading zeros survive; converting it to a number would drop
     * them.
     */
    private String bankAccount;
    private String bankArea;
    private String bankCode;
    private String bankName;
    private String dueTime;
    private String insurantBirthday;
    private String insurantGender;
    /**
     * payMode and payPeriod are free strings; the allowed codes are not checked here.
     */
    private String payMode;
    private String payPeriod;
    /**
     * policyCode and policyId are separate fields; nothing here derives one from the other or
     * checks that they match.
     */
    private String policyCode;
    private String policyId;
    private String productId;

    public String getAccountType() {
        return this.accountType;
    }

    public String getBankAccount() {
        return this.bankAccount;
    }

    public String getBankArea() {
        return this.bankArea;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getDueTime() {
        return this.dueTime;
    }

    public String getInsurantBirthday() {
        return this.insurantBirthday;
    }

    public String getInsurantGender() {
        return this.insurantGender;
    }

    public String getPayMode() {
        return this.payMode;
    }

    public String getPayPeriod() {
        return this.payPeriod;
    }

    public String getPolicyCode() {
        return this.policyCode;
    }

    public String getPolicyId() {
        return this.policyId;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setAccountType(final String accountType) {
        this.accountType = accountType;
    }

    public void setBankAccount(final String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankArea(final String bankArea) {
        this.bankArea = bankArea;
    }

    public void setBankCode(final String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setDueTime(final String dueTime) {
        this.dueTime = dueTime;
    }

    public void setInsurantBirthday(final String insurantBirthday) {
        this.insurantBirthday = insurantBirthday;
    }

    public void setInsurantGender(final String insurantGender) {
        this.insurantGender = insurantGender;
    }

    public void setPayMode(final String payMode) {
        this.payMode = payMode;
    }

    public void setPayPeriod(final String payPeriod) {
        this.payPeriod = payPeriod;
    }

    public void setPolicyCode(final String policyCode) {
        this.policyCode = policyCode;
    }

    public void setPolicyId(final String policyId) {
        this.policyId = policyId;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

}
