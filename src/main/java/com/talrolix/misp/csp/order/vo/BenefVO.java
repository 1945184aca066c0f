/*
 * Extends CustomerVO with one beneficiary's share, order, SMS flag and relationship, storing each
 * value as given with no range check on the rate or the order.
 */
package com.talrolix.misp.csp.order.vo;

public class BenefVO  extends CustomerVO{
    /**
     * Primitive fields read 0 until set, so an unset share or order looks the same as an explicit
     * zero.
     */
    private double beneRate;//受益比例
    private int benefOrder;//受益顺序
    private String isSendSms;//是否发送短信
    private String relation;//与被保险人的关系
    public double getBeneRate() {
        return beneRate;
    }
    public int getBenefOrder() {
        return benefOrder;
    }
    public String getIsSendSms() {
        return isSendSms;
    }
    public String getRelation() {
        return relation;
    }
    public void setBeneRate(double beneRate) {
        this.beneRate = beneRate;
    }
    public void setBenefOrder(int benefOrder) {
        this.benefOrder = benefOrder;
    }
    public void setIsSendSms(String isSendSms) {
        this.isSendSms = isSendSms;
    }
    public void setRelation(String relation) {
        this.relation = relation;
    }
    
    
}
