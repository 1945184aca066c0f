/*
 * Serializable bean for one beneficiary, with order, share, type, certificate and name details and
 * a relation code, each behind a plain getter and setter. The numeric fields are boxed Integer and
 * Double, so each may be null when unset, and unboxing such a value throws NullPointerException.
 * Nothing checks that shares across a list add up to 100 or that orders are unique.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

/**
 * 受益人对象
 * 
 */
public class Beneficiary implements Serializable {

    /**
     * 赔付顺序(1：首位，2：其次，3：第三...)
     */
    private Integer beneOrder;

    /**
     * 赔付份额(%)
     */
    private Double  beneRate;

    /**
     * 受益人类别(1：生存受益人，2：身故受益)
     */
    private Integer beneType;

    /**
     * 证件号码
     */
    private String  certiCode;

    /**
     * 证件类型
     */
    private Integer certiType;

    /**
     * 受益人姓名
     */
    private String  realName;

    /**
     * 受益人(英文)
     */
    private String  realNameEng;

    /**
     * 与被保险人关系
     */
    private Integer relationId;

    /** @see beneOrder */
    public Integer getBeneOrder() {
        return this.beneOrder;
    }

    /** @see beneRate */
    public Double getBeneRate() {
        // beneRate is a Double, a binary floating type, so a share such as 33.33 is held
        // approximately, and three such shares may not sum to exactly 100.
        return this.beneRate;
    }

    /** @see beneType */
    public Integer getBeneType() {
        // beneType holds an Integer code as described on the field; any value, or null, is
        // accepted.
        return this.beneType;
    }

    /** @see certiCode */
    public String getCertiCode() {
        return this.certiCode;
    }

    /** @see certiType */
    public Integer getCertiType() {
        return this.certiType;
    }

    /** @see realName */
    public String getRealName() {
        return this.realName;
    }

    /** @see realNameEng */
    public String getRealNameEng() {
        return this.realNameEng;
    }

    /** @see relationId */
    public Integer getRelationId() {
        return this.relationId;
    }

    /** @see beneOrder */
    public void setBeneOrder(Integer beneOrder) {
        this.beneOrder = beneOrder;
    }

    /** @see beneRate */
    public void setBeneRate(Double beneRate) {
        this.beneRate = beneRate;
    }

    /** @see beneType */
    public void setBeneType(Integer beneType) {
        this.beneType = beneType;
    }

    /** @see certiCode */
    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    /** @see certiType */
    public void setCertiType(Integer certiType) {
        this.certiType = certiType;
    }

    /** @see realName */
    public void setRealName(String realName) {
        this.realName = realName;
    }

    /** @see realNameEng */
    public void setRealNameEng(String realNameEng) {
        this.realNameEng = realNameEng;
    }

    /** @see relationId */
    public void setRelationId(Integer relationId) {
        this.relationId = relationId;
    }

}
