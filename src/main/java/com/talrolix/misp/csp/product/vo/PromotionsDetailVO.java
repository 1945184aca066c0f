/*
 * Response body for one promotion's detail: its id, title, description and the products it covers,
 * each as a ProductVO summary.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class PromotionsDetailVO extends AbstractResponseVO {

    /**
     * 优惠活动id
     */
    private String promotionsId;

    private String description;

    private String title;

    private List<ProductVO> productList;

    public String getDescription() {
        return description;
    }

    public List<ProductVO> getProductList() {
        return productList;
    }

    /**
     * The promotion id is text here, while PromotionsVO holds it as a long, so callers convert
     * between the two.
     */
    public String getPromotionsId() {
        return promotionsId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductList(List<ProductVO> productList) {
        this.productList = productList;
    }

    public void setPromotionsId(String promotionsId) {
        this.promotionsId = promotionsId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
