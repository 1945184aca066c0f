/*
 * Response body for a product detail page. It carries identity and collection state, risk name and
 * level, description text and price index, notice and detail links, attachments, purchase
 * eligibility with a reason, optional extra purchase conditions and slogan tags. hasExtraCondition
 * is a separate flag from the extraCondition object, and nothing here keeps the two in step, so
 * whoever fills the response has to set both. Flags such as isCollected, isNeedRish and isPurchase
 * are strings, not booleans.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * <p>
 * Title: 产品详情响应VO
 * </p>
 */
public class ProductDetailResponseVO extends AbstractResponseVO {
    /**
     * 产品id
     */
    private long productId;
    /**
     * 是否收藏
     */
    private String isCollected;
    /**
     * 产品名称
     */
    private String name;
    /**
     * 风险等级
     */
    private String riskName;
    /**
     * Risk level shown alongside riskName; it is kept as text and set separately from the name.
     */
    private String riskLevel;
    /**
     * 产品描述key
     */
    private String descriptionKey;
    /**
     * 产品描述value
     */
    private String descriptionValue;
    /**
     * 产品描述价格指数
     */
    private String descriptionPointValue;
    /**
     * 免许提示
     */
    private String noticeUrl;
    /**
     * 产品详情的URL
     */
    private String detailUrl;
    /**
     * 产品附件集合
     */
    private List<AttachVO> attachments;
    /**
     * 是否需进行风险评估
     */
    private String isNeedRish;
    /**
     * 是否可购买
     */
    private String isPurchase;
    /**
     * 不可购买原因
     */
    private String reason;
    /**
     * 是否有附加条件
     */
    private boolean hasExtraCondition;
    /**
     * 附加条件VO
     */
    private ProductExtraConditionVO extraCondition;
    /**
     * 产品标语集合
     */
    private List<String> sloganList;

    public List<AttachVO> getAttachments() {
        return attachments;
    }

    public String getDescriptionKey() {
        return descriptionKey;
    }

    public String getDescriptionPointValue() {
        return descriptionPointValue;
    }

    public String getDescriptionValue() {
        return descriptionValue;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public ProductExtraConditionVO getExtraCondition() {
        return extraCondition;
    }

    public String getIsCollected() {
        return isCollected;
    }

    /**
     * Returns the risk assessment flag as set, under the property name isNeedRish.
     */
    public String getIsNeedRish() {
        return isNeedRish;
    }

    /**
     * Purchase flag as text; when the product can't be bought, getReason holds the explanation.
     */
    public String getIsPurchase() {
        return isPurchase;
    }

    public String getName() {
        return name;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    /**
     * The product id is a primitive long, so an unset id reads as 0 rather than null.
     */
    public long getProductId() {
        return productId;
    }

    public String getReason() {
        return reason;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskName() {
        return riskName;
    }

    /**
     * Returns the slogan list as held, so a caller's changes to it show up in this response.
     */
    public List<String> getSloganList() {
        return sloganList;
    }

    /**
     * Bean getter for the property hasExtraCondition; it does not check whether extraCondition is
     * set.
     */
    public boolean isHasExtraCondition() {
        return hasExtraCondition;
    }

    public void setAttachments(List<AttachVO> attachments) {
        this.attachments = attachments;
    }

    public void setDescriptionKey(String descriptionKey) {
        this.descriptionKey = descriptionKey;
    }

    public void setDescriptionPointValue(String descriptionPointValue) {
        this.descriptionPointValue = descriptionPointValue;
    }

    public void setDescriptionValue(String descriptionValue) {
        this.descriptionValue = descriptionValue;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setExtraCondition(ProductExtraConditionVO extraCondition) {
        this.extraCondition = extraCondition;
    }

    public void setHasExtraCondition(boolean hasExtraCondition) {
        this.hasExtraCondition = hasExtraCondition;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public void setIsNeedRish(String isNeedRish) {
        this.isNeedRish = isNeedRish;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRiskName(String riskName) {
        this.riskName = riskName;
    }

    public void setSloganList(List<String> sloganList) {
        this.sloganList = sloganList;
    }
}
