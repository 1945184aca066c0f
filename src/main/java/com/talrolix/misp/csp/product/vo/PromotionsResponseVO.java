/*
 * Response body with two independent lists: the promotions themselves, and for each product
 * whether it is in a promotion. Nothing links entries of one list to the other, so each list is
 * filled and read on its own.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * <p>
 * Title: 优惠活动响应VO
 * </p>
 */
public class PromotionsResponseVO extends AbstractResponseVO {

    /**
     * 优惠活动集合
     */
    private List<PromotionsVO> promotionsList;

    /**
     * 产品优惠活动集合
     */
    private List<ProductPromotionVO> inPromotionProductList;

    public List<ProductPromotionVO> getInPromotionProductList() {
        return inPromotionProductList;
    }

    public List<PromotionsVO> getPromotionsList() {
        return promotionsList;
    }

    public void setInPromotionProductList(List<ProductPromotionVO> inPromotionProductList) {
        this.inPromotionProductList = inPromotionProductList;
    }

    public void setPromotionsList(List<PromotionsVO> promotionsList) {
        this.promotionsList = promotionsList;
    }
}
