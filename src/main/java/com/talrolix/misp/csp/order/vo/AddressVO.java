/*
 * Holds one postal address as four string properties with plain getters and setters and no checks,
 * so any field stays null until set; it implements Serializable, so instances can go through
 * standard Java serialization.
 */
package com.talrolix.misp.csp.order.vo;

import java.io.Serializable;

public class AddressVO implements Serializable {

    private String addressDetail;
    /**
     * areaCode and areaDesc are set separately, so nothing here keeps the description matching the
     * code.
     */
    private String areaCode;
    private String areaDesc;
    private String postCode;

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    
    
}
