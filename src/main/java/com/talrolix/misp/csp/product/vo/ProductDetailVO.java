/*
 * Response body for a product's detail view: picture ids, slogan, name, old and new premium,
 * collection state, attachments, feature lines and an agent telephone number. Unlike
 * ProductDetailResponseVO, it carries no risk, purchase or condition data.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class ProductDetailVO extends AbstractResponseVO {

    /**
     * Picture ids are primitive longs, so an unset id reads as 0.
     */
    private long largePicId;
    private String slogan;
    private long picId;
    private long productId;
    private String name;
    /**
     * The old premium is numeric and reads 0.0 when unset, while the new premium below is held as
     * text.
     */
    private double oldPrem;
    private String newPrem;
    private String isCollected;
    private List<AttachVO> attachments;
    private List<String> features;
    /**
     * The telephone number is kept as text, so leading zeros and separators stay as given.
     */
    private String agentTelphone;

    public String getAgentTelphone() {
        return agentTelphone;
    }

    public List<AttachVO> getAttachments() {
        return attachments;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getIsCollected() {
        return isCollected;
    }

    public long getLargePicId() {
        return largePicId;
    }

    public String getName() {
        return name;
    }

    public String getNewPrem() {
        return newPrem;
    }

    public double getOldPrem() {
        return oldPrem;
    }

    public long getPicId() {
        return picId;
    }

    public long getProductId() {
        return productId;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setAgentTelphone(String agentTelphone) {
        this.agentTelphone = agentTelphone;
    }

    public void setAttachments(List<AttachVO> attachments) {
        this.attachments = attachments;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    public void setLargePicId(long largePicId) {
        this.largePicId = largePicId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPrem(String newPrem) {
        this.newPrem = newPrem;
    }

    public void setOldPrem(double oldPrem) {
        this.oldPrem = oldPrem;
    }

    public void setPicId(long picId) {
        this.picId = picId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }
}
