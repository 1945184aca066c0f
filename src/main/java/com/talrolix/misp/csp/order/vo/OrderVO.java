/*
 * Minimal order record that links an order id and state to a user id and to a policy's id and
 * code.
 */
package com.talrolix.misp.csp.order.vo;

public class OrderVO {

    private long   orderId;
    private String orderState;
    /**
     * policyId is a String while orderId and userId are longs that read 0 until set; policyId and
     * policyCode are independent fields that are set separately.
     */
    private String policyId;
    private long   userId;
    private String policyCode;

    public long getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public String getPolicyId() {
        return policyId;
    }

    public long getUserId() {
        return userId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
