/*
 * Describes a coverage period by amount, period type and value, and start and end dates. All of
 * these are stored as given, with no check that the end date follows the start date.
 */
package com.talrolix.misp.csp.order.vo;

import java.util.Date;

/**
 * 保障期VO
 *
 */
public class CoveragePeriodVO {

    /**
     * amount is a Long wrapper and may be null, unlike periodValue, a primitive int that defaults
     * to 0; the Date fields are mutable and are stored and returned by reference.
     */
    private Long amount;
    private Date endDate;
    private String periodType;
    private int periodValue;
    private Date startDate;

    public Long getAmount() {
        return amount;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getPeriodType() {
        return periodType;
    }

    public int getPeriodValue() {
        return periodValue;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setPeriodValue(int periodValue) {
        this.periodValue = periodValue;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
