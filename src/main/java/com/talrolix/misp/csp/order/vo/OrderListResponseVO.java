/*
 * Extends PagedResponseVO with a list of OrderListItemVO rows and an orderState string.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

public class OrderListResponseVO extends PagedResponseVO {

    /** 状态         */
    private String orderState;
    
    /**
     * The list is stored and returned by reference and stays null until set.
     */
    private List<OrderListItemVO>  orderList;

    public List<OrderListItemVO> getOrderList() {
        return orderList;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderList(List<OrderListItemVO> orderList) {
        this.orderList = orderList;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    
    
    
}
