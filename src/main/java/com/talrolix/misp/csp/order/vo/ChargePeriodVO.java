/*
 * Describes a payment period with two string codes and a year count, storing every value
 * unchecked.
 */
package com.talrolix.misp.csp.order.vo;

/**
 * 交费期间VO
 *
 */
public class ChargePeriodVO {

    private String chargePeriod;
    private String chargeType;
    /**
     * chargeYear is a primitive int, so it reads 0 until set, which is indistinguishable from an
     * explicit zero.
     */
    private int chargeYear;

    public String getChargePeriod() {
        return chargePeriod;
    }

    public String getChargeType() {
        return chargeType;
    }

    public int getChargeYear() {
        return chargeYear;
    }

    public void setChargePeriod(String chargePeriod) {
        this.chargePeriod = chargePeriod;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setChargeYear(int chargeYear) {
        this.chargeYear = chargeYear;
    }
}
