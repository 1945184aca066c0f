/*
 * One row of an order list, holding the product name, submit time, order id, client type, state
 * code and description, premium text and a goDetail flag, all stored as given.
 */
package com.talrolix.misp.csp.order.vo;

import java.util.Date;

public class OrderListItemVO {
    
    private String  productName;
    
    /**
     * submitTime is a mutable Date stored and returned by reference, so changing the returned
     * object also changes this row.
     */
    private Date    submitTime;
    
    private long    orderId;
    
    private String  clientType;
    
    private boolean goDetail;
    
    /**
     * state and stateDesc are set separately, so nothing here keeps the description matching the
     * code.
     */
    private String  state;
    
    private String  stateDesc;
    
    /**
     * prem is text, so it needs parsing before any arithmetic.
     */
    private String  prem;
    
    
    
    public String getClientType() {
        return clientType;
    }

    public long getOrderId() {
        return orderId;
    }
    
    public String getPrem() {
        return prem;
    }

    public String getProductName() {
        return productName;
    }

    public String getState() {
        return state;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public boolean isGoDetail() {
        return goDetail;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
    
    public void setGoDetail(boolean goDetail) {
        this.goDetail = goDetail;
    }


    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
    
    public void setPrem(String prem) {
        this.prem = prem;
    }




    public void setProductName(String productName) {
        this.productName = productName;
    }


    public void setState(String state) {
        this.state = state;
    }


    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }


    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }
}
