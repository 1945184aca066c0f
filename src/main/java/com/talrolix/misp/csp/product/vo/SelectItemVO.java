package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;

/**
 * One choice of a picker: the code sent to the server (key) and the text shown (value).
 */
public class SelectItemVO implements Serializable {

    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
