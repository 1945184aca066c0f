/*
 * Response, built on AbstractResponseVO, that pairs one order's detail with a product definition,
 * the order id and a goDetail flag.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.csp.product.vo.ProductDefineVO;
import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class OrderDetailResponseVO extends AbstractResponseVO {

    /** 订单明细      */
    private OrderDetailVO orderDetail;
    
    /** 其他产品定义数据  */
    private ProductDefineVO productDefineVO;
    
    /** 订单id  */
    private long orderId;
    
    
    /**
     * goDetail is false until set, and this class never reads it itself.
     */
    private boolean goDetail;
    
    

    public OrderDetailVO getOrderDetail() {
        return orderDetail;
    }
    
    /**
     * orderId is a primitive long, so it reads 0 until set.
     */
    public long getOrderId() {
        return orderId;
    }


    /**
     * productDefineVO is stored independently of orderDetail, so nothing here checks that it
     * describes the product behind orderDetail's productId.
     */
    public ProductDefineVO getProductDefineVO() {
        return productDefineVO;
    }


    public boolean isGoDetail() {
        return goDetail;
    }


    public void setGoDetail(boolean goDetail) {
        this.goDetail = goDetail;
    }


    public void setOrderDetail(OrderDetailVO orderDetail) {
        this.orderDetail = orderDetail;
    }
    
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }


    public void setProductDefineVO(ProductDefineVO productDefineVO) {
        this.productDefineVO = productDefineVO;
    }

    

}
