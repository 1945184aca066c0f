/*
 * Wraps a list of BenefVO entries; the list is stored and returned by reference and is null until
 * set.
 */
package com.talrolix.misp.csp.order.vo;

import java.util.List;

public class BeneficiariesVO {
    private List<BenefVO> benefs;

    public List<BenefVO> getBenefs() {
        return benefs;
    }

    public void setBenefs(List<BenefVO> benefs) {
        this.benefs = benefs;
    }

}
