/*
 * Wraps a list of LifeAssured objects; the list starts empty, so addLifeAssured can be called at
 * once.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 被保险人列表对象
 * 
 */
public class LifeAssureds implements Serializable {

    /**
     * 被保险人对象
     */
    private ArrayList<LifeAssured> lifeAssureds = new ArrayList<LifeAssured>();

    /** @see lifeAssureds */
    public void addLifeAssured(LifeAssured lifeAssured) {
        this.lifeAssureds.add(lifeAssured);
    }

    /** @see lifeAssureds */
    public ArrayList<LifeAssured> getLifeAssureds() {
        return this.lifeAssureds;
    }

    /** @see lifeAssureds */
    public void setLifeAssureds(ArrayList<LifeAssured> lifeAssureds) {
        // Replaces the held list by reference; passing null makes later addLifeAssured calls throw
        // NullPointerException.
        this.lifeAssureds = lifeAssureds;
    }

}
