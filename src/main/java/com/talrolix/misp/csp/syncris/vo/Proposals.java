package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投保单列表对象
 * 
 */
public class Proposals implements Serializable {

    private ArrayList<Proposal> proposals = new ArrayList<Proposal>();

    public ArrayList<Proposal> getProposals() {
        return this.proposals;
    }

    public void setProposals(ArrayList<Proposal> proposals) {
        this.proposals = proposals;
    }

}
