/*
 * Extends CustomerVO with an int amount and the insured's relationship text.
 */
package com.talrolix.misp.csp.order.vo;

public class InsuredVO extends CustomerVO{
    /**
     * Held as an int, so it cannot carry fractional values and reads 0 until set.
     */
    private int policyAmount;//保费
    private String relation;//与投保人的关系
    public int getPolicyAmount() {
        return policyAmount;
    }
    public String getRelation() {
        return relation;
    }
    public void setPolicyAmount(int policyAmount) {
        this.policyAmount = policyAmount;
    }
    public void setRelation(String relation) {
        this.relation = relation;
    }
    
}
