/*
 * Describes one product parameter: how it is entered and shown, its bounds and choices, its
 * current value and description, and the product and item it belongs to. getKey joins the product
 * id, item id and name with dashes, and isSameParam compares these keys, while ParamGroupWrapper
 * matches parameters by name alone. Bounds are kept as strings and are not checked here.
 */
package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Title: 产品参数VO
 * </p>
 */

public class ParamVO implements Serializable {

    /**
     * Title of the group this parameter belongs in; ParamGroupWrapper.resetParam uses it to choose
     * or create a group, and treats null and empty the same.
     */
    private String groupTitle;
    private String inputType;
    private String isMust;
    /**
     * ParamGroupVO treats only the exact string Y as marking this parameter as one that affects
     * the premium.
     */
    private String isPremParam;
    private String isReadonly;
    private List<SelectItemVO> items;
    private String maxValue;
    private String minValue;
    private String paramName;
    private String paramNameDesc;
    private String paramValue;
    private String paramValueDesc;
    private String productId;
    private String productItemId;
    /**
     * A non-null, non-empty view type is what makes ParamGroupVO.isShow report the group as shown.
     */
    private String viewType;
   

    private boolean isTrue = true;

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getInputType() {
        return inputType;
    }

    public String getIsMust() {
        return isMust;
    }

    public String getIsPremParam() {
        return isPremParam;
    }

    public String getIsReadonly() {
        return isReadonly;
    }

    public List<SelectItemVO> getItems() {
        return items;
    }

    /**
     * Built by string concatenation, so null parts appear as the text null; for example, product
     * 10, item 3 and name amount give 10-3-amount.
     */
    public String getKey() {
        return getProductId() + "-" + getProductItemId() + "-" + getParamName();
    }

    public String getMaxValue() {
        return maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamNameDesc() {
        return paramNameDesc;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getParamValueDesc() {
        return paramValueDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductItemId() {
        return productItemId;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * Returns false for a null argument; otherwise two parameters are the same when product, item
     * and name all match by key.
     */
    public boolean isSameParam(ParamVO param) {
        if (param == null) {
            return false;
        }
        return this.getKey().equals(param.getKey());
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public void setIsPremParam(String isPremParam) {
        this.isPremParam = isPremParam;
    }

    public void setIsReadonly(String isReadonly) {
        this.isReadonly = isReadonly;
    }

    public void setItems(List<SelectItemVO> items) {
        this.items = items;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamNameDesc(String paramNameDesc) {
        this.paramNameDesc = paramNameDesc;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setParamValueDesc(String paramValueDesc) {
        this.paramValueDesc = paramValueDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductItemId(String productItemId) {
        this.productItemId = productItemId;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
