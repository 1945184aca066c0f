/*
 * Tallies orders per state. setCount routes a state code to one of six counters, and
 * setTotalCount() then sums those six into totalCount. The no-argument total therefore has to run
 * after the last setCount call, or the total will not include later changes.
 */
package com.talrolix.misp.csp.order.vo;

public class OrderCountGroupByStateVO {

    /** 待提交数量  */
    private long toBeSubmittedCount;
    
    /** 待支付数量  */
    private long toBePaidCount;
    
    /** 正在核保  */
    private long underwritingCount;

    /** 投保失败数量  */
    private long refusedCount;

    /** 投保成功（待支付）数量  */
    private long orderSuccessCount;
    
    /** 投保成功（已支付）数量  */
    private long paySuccessCount;
    
    /** 订单总数量  */
    private long totalCount;

    
    public long getOrderSuccessCount() {
        return orderSuccessCount;
    }

    public long getPaySuccessCount() {
        return paySuccessCount;
    }

    public long getRefusedCount() {
        return refusedCount;
    }

    public long getToBePaidCount() {
        return toBePaidCount;
    }

    public long getToBeSubmittedCount() {
        return toBeSubmittedCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public long getUnderwritingCount() {
        return underwritingCount;
    }

    /**
     * Uses equals on literal codes, so a null state throws NullPointerException, and any code
     * other than "01", "02", "03", "04", "05" or "21" changes nothing. A repeated code overwrites
     * the counter instead of adding to it; for example, setCount("05", 3) followed by
     * setCount("05", 2) leaves orderSuccessCount at 2.
     */
    public void setCount(String state,long count){
        if(state.equals("01")){
            this.toBeSubmittedCount=count;
        }else if(state.equals("02")){
            this.toBePaidCount=count;
        }else if(state.equals("05")){
            this.orderSuccessCount=count;
        }else if(state.equals("03")){
            this.paySuccessCount=count;
        }else if(state.equals("21")){
            this.refusedCount=count;
        }else if(state.equals("04")){
            this.underwritingCount=count;
        }
    }
    
    public void setOrderSuccessCount(long orderSuccessCount) {
        this.orderSuccessCount = orderSuccessCount;
    }

    public void setPaySuccessCount(long paySuccessCount) {
        this.paySuccessCount = paySuccessCount;
    }

    public void setRefusedCount(long refusedCount) {
        this.refusedCount = refusedCount;
    }

    public void setToBePaidCount(long toBePaidCount) {
        this.toBePaidCount = toBePaidCount;
    }

    public void setToBeSubmittedCount(long toBeSubmittedCount) {
        this.toBeSubmittedCount = toBeSubmittedCount;
    }

    /**
     * Sums the six state counters; for example, 2 to be submitted, 1 to be paid, 3 underwriting, 4
     * refused and 0 for the rest give a total of 10.
     */
    public void setTotalCount() {
        this.totalCount = this.toBeSubmittedCount + this.orderSuccessCount + this.paySuccessCount + this.refusedCount + this.toBePaidCount + this.underwritingCount;
    }

    /**
     * Overwrites the total directly, so it can disagree with the six counters until the
     * no-argument form runs again.
     */
    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnderwritingCount(long underwritingCount) {
        this.underwritingCount = underwritingCount;
    }

}
