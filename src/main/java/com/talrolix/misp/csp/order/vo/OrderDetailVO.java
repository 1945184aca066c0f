/*
 * Detail view of one order: a product id, a notice link, the total premium as text, a benefits row
 * group, further row groups, and three flags for the actions available. It implements
 * Serializable, and its accessors store and return values as given without checks.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.vo.RowGroupVO;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情信息接口vo  包括产品名称、保费金额、保障期限等
 *
 */
public class OrderDetailVO implements Serializable {

    /** 保障权益 */
    private RowGroupVO        benefits;

    /** 是否可退保  */
    private boolean           canCancel;
    
    /** 是否可续费 */
    private boolean           canPay;

    /** 是否可继续购买 */
    private boolean           canBuyAgain;

    /** 公告地址 */
    private String            noticeUrl;

    /** 产品id  */
    private long              productId;

    /** 行组  */
    private List<RowGroupVO>  rowGroup;

    /** 保费总额（包括份数计算 ）  */
    private String             sumPrem;

    /**
     * benefits is a single RowGroupVO kept apart from the rowGroup list, so setting one does not
     * change the other.
     */
    public RowGroupVO getBenefits() {
        return benefits;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public long getProductId() {
        return productId;
    }

    public List<RowGroupVO> getRowGroup() {
        return rowGroup;
    }

    /**
     * sumPrem is text, not a number, so the total arrives already formatted and is not recomputed
     * from the row groups here.
     */
    public String getSumPrem() {
        return sumPrem;
    }

    /**
     * The three action flags are independent booleans that default to false, so a freshly built
     * object reports all three actions as unavailable.
     */
    public boolean isCanBuyAgain() {
        return canBuyAgain;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isCanPay() {
        return canPay;
    }

    public void setBenefits(RowGroupVO benefits) {
        this.benefits = benefits;
    }

    public void setCanBuyAgain(boolean canBuyAgain) {
        this.canBuyAgain = canBuyAgain;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRowGroup(List<RowGroupVO> rowGroup) {
        this.rowGroup = rowGroup;
    }

    public void setSumPrem(String sumPrem) {
        this.sumPrem = sumPrem;
    }
}
