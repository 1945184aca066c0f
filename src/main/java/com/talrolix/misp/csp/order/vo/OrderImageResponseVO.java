/*
 * Response, built on AbstractResponseVO, that returns an order's images together with one identity
 * document's code, type and expiry date.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.csp.user.vo.ImageVO;
import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class OrderImageResponseVO extends AbstractResponseVO {

    /** 订单id  */
    private long orderId;
    
    /** 图片集合  */
    private List<ImageVO> images;
    
    /** 证件号 */
    private String certiCode;
    
    /** 证件类型  */
    private String certiType;
    
    /** 证件到期日  */
    private String certiEndDate;

    public String getCertiCode() {
        return certiCode;
    }

    /**
     * Unlike the Date fields elsewhere in this package, the expiry date is a String, so its format
     * is not checked here.
     */
    public String getCertiEndDate() {
        return certiEndDate;
    }

    public String getCertiType() {
        return certiType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response; it
     * is null until set.
     */
    public List<ImageVO> getImages() {
        return images;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setCertiCode(String certiCode) {
        this.certiCode = certiCode;
    }

    public void setCertiEndDate(String certiEndDate) {
        this.certiEndDate = certiEndDate;
    }

    public void setCertiType(String certiType) {
        this.certiType = certiType;
    }

    public void setImages(List<ImageVO> images) {
        this.images = images;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
    
}
