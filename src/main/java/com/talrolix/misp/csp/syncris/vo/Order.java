/*
 * Serializable bean for an order, holding an order number, a transaction number, date, category
 * and source, a count of insured persons and a Proposals object, each through a plain getter and
 * setter. insuredNum is stored on its own, so nothing here derives it from or checks it against
 * the contents of proposals.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

/**
 * 保单对象
 * 
 */
public class Order implements Serializable {

    /**
     * 被保险人人数
     */
    private Long       insuredNum;

    /**
     * 订单号
     */
    private String     orderNo;

    /**
     * 投保单对象
     */
    private Proposals  proposals;

    /**
     * 交易种类
     */
    private Integer    transCate;

    /**
     * 交易时间
     */
    private String     transDate;

    /**
     * 交易编号
     */
    private String     transNo;

    /**
     * 交易来源
     */
    private Integer    transSource;

    /** @see insuredNum */
    public Long getInsuredNum() {
        // insuredNum is a boxed Long; unboxing it while null throws NullPointerException.
        return this.insuredNum;
    }

    /** @see orderNo */
    public String getOrderNo() {
        return this.orderNo;
    }

    /** @see proposals */
    public Proposals getProposals() {
        // proposals is null until setProposals is called, since nothing creates a default.
        return this.proposals;
    }

    /** @see transCate */
    public Integer getTransCate() {
        return this.transCate;
    }

    /** @see transDate */
    public String getTransDate() {
        // transDate is a String, so its format and time zone are whatever the caller supplies.
        return this.transDate;
    }

    /** @see transNo */
    public String getTransNo() {
        return this.transNo;
    }

    /** @see transSource */
    public Integer getTransSource() {
        // transCate and transSource are Integer codes whose values are not checked here.
        return this.transSource;
    }

    /** @see insuredNum */
    public void setInsuredNum(Long insuredNum) {
        this.insuredNum = insuredNum;
    }

    /** @see orderNo */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /** @see proposals */
    public void setProposals(Proposals proposals) {
        this.proposals = proposals;
    }

    /** @see transCate */
    public void setTransCate(Integer transCate) {
        this.transCate = transCate;
    }

    /** @see transDate */
    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    /** @see transNo */
    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    /** @see transSource */
    public void setTransSource(Integer transSource) {
        this.transSource = transSource;
    }

}
