/*
 * Carries one policy's business data as ten String fields with plain accessors. Every value, dates
 * and premium included, is text, so this class checks no date or number format and parses nothing.
 * Callers that compare or calculate with these values must convert them first.
 */
package com.talrolix.misp.csp.order.vo;

/**
 * 保单业务数据
 *
 */
public class BusiData {

    /**
     * applyDate, effectDate, endDate and validateDate are all text, so comparing them as strings
     * orders them correctly only if they share one fixed-width format.
     */
    private String  applyDate;      //投保日期
    private String  busiType;       //业务类型
    private String  effectDate;     //保单生效时间
    private String  endDate;        //终止日期
    private String  payTime;        //缴费频率
    private String  policyCode;     //保单号
    /**
     * prem is text rather than a number, so any sum or comparison needs an explicit parse first.
     */
    private String  prem;           //保费
    /**
     * sendCode and transNo are independent strings, and no link between them is enforced here.
     */
    private String  sendCode;       //传阅码
    private String  transNo;        //查询码
    private String  validateDate;   //生效日期
    public String getApplyDate() {
        return applyDate;
    }
    public String getBusiType() {
        return busiType;
    }
    public String getEffectDate() {
        return effectDate;
    }
    public String getEndDate() {
        return endDate;
    }
    public String getPayTime() {
        return payTime;
    }
    public String getPolicyCode() {
        return policyCode;
    }
    public String getPrem() {
        return prem;
    }
    public String getSendCode() {
        return sendCode;
    }
    public String getTransNo() {
        return transNo;
    }
    public String getValidateDate() {
        return validateDate;
    }
    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }
    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }
    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }
    public void setPrem(String prem) {
        this.prem = prem;
    }
    public void setSendCode(String sendCode) {
        this.sendCode = sendCode;
    }
    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }
    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }

}
