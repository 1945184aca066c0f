/*
 * Request for one product's promotion; productId is a boxed Long, null until set, and unboxing
 * null throws NullPointerException.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * Asks for the promotion of one product.
 */
public class ProductPromotionsRequestVO extends AbstractRequestVO {

    private Long productId;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
