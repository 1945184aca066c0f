/*
 * Holds the extra conditions attached to a product sale: a prompt text shown with them and the
 * list of condition entries. It is serializable so it can travel inside ProductDetailResponseVO.
 */
package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title: 产品附加条件VO
 * </p>
 */
public class ProductExtraConditionVO implements Serializable {

    /**
     * 附加条件说明
     */
    private String extraConditionPrompt;
    /**
     * 产品附加条件列表
     */
    private List<SellProductECVO> sellProductECs;

    public String getExtraConditionPrompt() {
        return extraConditionPrompt;
    }

    public List<SellProductECVO> getSellProductECs() {
        return sellProductECs;
    }

    public void setExtraConditionPrompt(String extraConditionPrompt) {
        this.extraConditionPrompt = extraConditionPrompt;
    }

    public void setSellProductECs(List<SellProductECVO> sellProductECs) {
        this.sellProductECs = sellProductECs;
    }
}
