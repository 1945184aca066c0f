/*
 * Wraps a list of Beneficiary objects, starting with an empty ArrayList so addBeneficiary works
 * with no setup.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 受益人列表 对象
 * 
 */
public class Beneficiaries implements Serializable {

    /**
     * 受益人列表 对象
     */
    private ArrayList<Beneficiary> benes = new ArrayList<Beneficiary>();

    /** @see benes */
    public void addBeneficiary(Beneficiary bene) {
        // Adds to whatever list is held, so after setBenes(null) this throws NullPointerException;
        // duplicates are accepted.
        this.benes.add(bene);
    }

    /** @see benes */
    public ArrayList<Beneficiary> getBenes() {
        return this.benes;
    }

    /** @see benes */
    public void setBenes(ArrayList<Beneficiary> benes) {
        // Replaces the list by reference, so the caller's list is then shared, not copied.
        this.benes = benes;
    }

}
