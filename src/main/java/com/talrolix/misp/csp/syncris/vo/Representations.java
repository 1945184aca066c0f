package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 告知列表对象
 * 
 */
public class Representations implements Serializable {

    private ArrayList<Representation> representations = new ArrayList<Representation>();

    public ArrayList<Representation> getRepresentations() {
        return this.representations;
    }

    public void setRepresentations(ArrayList<Representation> representations) {
        this.representations = representations;
    }

}
