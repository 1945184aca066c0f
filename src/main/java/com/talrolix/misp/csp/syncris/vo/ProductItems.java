package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 险种列表对象
 * 
 */
public class ProductItems implements Serializable {

    private ArrayList<ProductItem> productItems = new ArrayList<ProductItem>();

    public ArrayList<ProductItem> getProductItems() {
        return this.productItems;
    }

    public void setProductItems(ArrayList<ProductItem> productItems) {
        this.productItems = productItems;
    }

}
