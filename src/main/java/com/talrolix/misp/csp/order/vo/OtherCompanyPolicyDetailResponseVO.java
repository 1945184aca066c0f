/*
 * Response, built on AbstractResponseVO, that describes one policy together with its company's
 * name: product name, policy code, two premium strings, payment terms, validity and end dates, and
 * liability text. Every value is stored unchecked.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.Date;

public class OtherCompanyPolicyDetailResponseVO extends AbstractResponseVO {

    private String companyName;
    /**
     * prem and periodPrem are separate strings, and nothing here derives one from the other.
     */
    private String prem;
    private String productName;
    /**
     * paymentPeriod and paymentWay are free text, and no code list is checked here.
     */
    private String paymentPeriod;
    /**
     * validateDate and endDate are mutable Date objects stored and returned by reference, with no
     * check that endDate comes after validateDate.
     */
    private Date validateDate;
    private Date endDate;
    private String policyCode;
    private String periodPrem;
    private String paymentWay;
    /**
     * insuredLiability is a single String, so several liabilities can only be carried if they are
     * already joined into one text.
     */
    private String insuredLiability;

    public String getCompanyName() {
        return companyName;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getInsuredLiability() {
        return insuredLiability;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getPeriodPrem() {
        return periodPrem;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public String getPrem() {
        return prem;
    }

    public String getProductName() {
        return productName;
    }

    public Date getValidateDate() {
        return validateDate;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setInsuredLiability(String insuredLiability) {
        this.insuredLiability = insuredLiability;
    }

    public void setPaymentPeriod(String paymentPeriod) {
        this.paymentPeriod = paymentPeriod;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPeriodPrem(String periodPrem) {
        this.periodPrem = periodPrem;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public void setPrem(String prem) {
        this.prem = prem;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setValidateDate(Date validateDate) {
        this.validateDate = validateDate;
    }
}
