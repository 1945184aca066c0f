/*
 * Describes one promotion as shown in a list: its id, picture id, link, title and two text flags,
 * one marking whether it is a URL and one marking whether login is needed. PromotionsResponseVO
 * carries a list of these.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * <p>
 * Description: 优惠活动VO
 * </p>
 */
public class PromotionsVO extends AbstractResponseVO {

    /**
     * 优惠活动id
     */
    private long promotionsId;
    /**
     * 图片id
     */
    private long picId;
    /**
     * 优惠活动URL
     */
    private String promotionsUrl;
    /**
     * 是否URL
     */
    private String isUrl;
    /**
     * 活动标题
     */
    private String title;
    /**
     * 是否需要登陆
     */
    private String needLogin;

    public String getIsUrl() {
        return isUrl;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    /**
     * Ids are primitive longs, so unset ones read as 0.
     */
    public long getPicId() {
        return picId;
    }

    /**
     * The id is a long here, while PromotionsDetailVO keeps the promotion id as text.
     */
    public long getPromotionsId() {
        return promotionsId;
    }

    public String getPromotionsUrl() {
        return promotionsUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setIsUrl(String isUrl) {
        this.isUrl = isUrl;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public void setPicId(long picId) {
        this.picId = picId;
    }

    public void setPromotionsId(long promotionsId) {
        this.promotionsId = promotionsId;
    }

    public void setPromotionsUrl(String promotionsUrl) {
        this.promotionsUrl = promotionsUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
