/*
 * Links an investment record, identified by investId and itemId, to an account code and an
 * assignment rate. It implements Serializable and validates nothing.
 */
package com.talrolix.misp.csp.order.vo;

import java.io.Serializable;

public class InvestVO implements Serializable {

    private long   investId;
    private long   itemId;
    private String accountCode;
    /**
     * assignRate is an int with no range check, and each instance holds one rate alone, so nothing
     * in this class checks totals across several records.
     */
    private int    assignRate;

    public String getAccountCode() {
        return accountCode;
    }

    public int getAssignRate() {
        return assignRate;
    }

    public long getInvestId() {
        return investId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAssignRate(int assignRate) {
        this.assignRate = assignRate;
    }

    public void setInvestId(long investId) {
        this.investId = investId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
