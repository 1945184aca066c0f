/*
 * Response body with a single flag saying whether a valid promotion policy applies; as a primitive
 * boolean it reads false unless set.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * <p>
 * Description:產品优惠活动VO
 * </p>
 */
public class ProductPromotionsResponseVO extends AbstractResponseVO {

    /**
     * 是否参与活动标示
     */
    private boolean hasValidPolicy;

    public boolean isHasValidPolicy() {
        return hasValidPolicy;
    }

    public void setHasValidPolicy(boolean hasValidPolicy) {
        this.hasValidPolicy = hasValidPolicy;
    }
}
