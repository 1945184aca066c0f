/*
 * Request body for listing products of one type, page by page; pageNo is a primitive int, so a
 * request that omits it reads as page 0.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class ProductListRequestVO extends AbstractRequestVO {

    private int pageNo;

    private String productType;

    public int getPageNo() {
        return pageNo;
    }

    public String getProductType() {
        return productType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
