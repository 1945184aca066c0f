/*
 * Pairs a product id, kept as text, with a flag telling whether that product takes part in a
 * promotion; PromotionsResponseVO carries a list of these.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * <p>
 * Description:产品是否参加优惠活动VO
 * </p>
 */
public class ProductPromotionVO extends AbstractResponseVO {

    /**
     * 产品id
     */
    private String productId;
    /**
     * 是否参加优惠活动
     */
    private boolean isInPromotion;

    public String getProductId() {
        return productId;
    }

    /**
     * Read as the property inPromotion, which matches setInPromotion.
     */
    public boolean isInPromotion() {
        return isInPromotion;
    }

    public void setInPromotion(boolean isInPromotion) {
        this.isInPromotion = isInPromotion;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
