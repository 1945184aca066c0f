/*
 * Summary of one product for list pages: id, name, old and new premium, slogan and slogan tags,
 * sales count, picture ids and coverage entries. It is serializable and serves as the list element
 * of both ProductsVO and PromotionsDetailVO.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.vo.CommonVO;

import java.io.Serializable;
import java.util.List;

public class ProductVO implements Serializable {

    private long id;
    private String name;
    /**
     * The old premium is numeric and reads 0.0 when unset, while the new premium and the sell
     * count are held as text.
     */
    private double oldPrem;
    private String newPrem;
    private String slogan;
    private String sellCount;
    /**
     * Picture ids are primitive longs, so a missing picture reads as 0.
     */
    private long picId;
    private long largePicId;
    /**
     * 特点标签集合
     */
    private List<String> sloganList;
    /**
     * Coverage entries use the shared CommonVO type and are stored and returned by reference.
     */
    private List<CommonVO> coverages;

    public List<CommonVO> getCoverages() {
        return coverages;
    }

    public long getId() {
        return id;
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

    public String getSellCount() {
        return sellCount;
    }

    public String getSlogan() {
        return slogan;
    }

    public List<String> getSloganList() {
        return sloganList;
    }

    public void setCoverages(List<CommonVO> coverages) {
        this.coverages = coverages;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSloganList(List<String> sloganList) {
        this.sloganList = sloganList;
    }

}
