/*
 * One page of products within a product type: the type id and name plus the products on this page,
 * with paging data inherited from PagedResponseVO.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

public class ProductsVO extends PagedResponseVO {

    private String typeId;

    private String typeName;

    private List<ProductVO> productList;

    public List<ProductVO> getProductList() {
        return productList;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setProductList(List<ProductVO> productList) {
        this.productList = productList;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
