/*
 * Serializable bean for one insured person, linking a customer number to a nested Beneficiaries
 * object and two relation codes. LifeAssureds holds a list of these, and each carries its own
 * Beneficiaries reference, forming a tree of insured persons and their beneficiaries.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

/**
 * 被保险人对象
 * 
 */
public class LifeAssured implements Serializable {

    /**
     * 受益人对象
     */
    private Beneficiaries beneficiaries;

    /**
     * 客户号
     */
    private String        customerNo;

    /**
     * 被保险人类型
     */
    private String        laNo;

    /**
     * 与被保险人关系
     */
    private Integer       relation1;

    /**
     * 与被保险人关系2
     */
    private Integer       relation2;

    /** @see beneficiaries */
    public Beneficiaries getBeneficiaries() {
        // Null until setBeneficiaries is called, unlike the list inside Beneficiaries, which
        // starts empty; a caller must set one before adding beneficiaries through it.
        return this.beneficiaries;
    }

    /** @see customerNo */
    public String getCustomerNo() {
        return this.customerNo;
    }

    /** @see laNo */
    public String getLaNo() {
        return this.laNo;
    }

    /** @see relation1 */
    public Integer getRelation1() {
        // relation1 and relation2 are independent Integer codes; either may be null.
        return this.relation1;
    }

    /** @see relation2 */
    public Integer getRelation2() {
        return this.relation2;
    }

    /** @see beneficiaries */
    public void setBeneficiaries(Beneficiaries beneficiaries) {
        this.beneficiaries = beneficiaries;
    }

    /** @see customerNo */
    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    /** @see laNo */
    public void setLaNo(String laNo) {
        this.laNo = laNo;
    }

    /** @see relation1 */
    public void setRelation1(Integer relation1) {
        this.relation1 = relation1;
    }

    /** @see relation2 */
    public void setRelation2(Integer relation2) {
        this.relation2 = relation2;
    }

}
