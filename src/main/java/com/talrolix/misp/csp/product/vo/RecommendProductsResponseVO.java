/*
 * Response holding the recommended products as a List of ProductVO; the setter keeps the caller's
 * list itself, and the getter returns it, null if never set.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * The recommended (hot-selling) products.
 */
public class RecommendProductsResponseVO extends AbstractResponseVO {

    private List<ProductVO> productList;

    public List<ProductVO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductVO> productList) {
        this.productList = productList;
    }
}
