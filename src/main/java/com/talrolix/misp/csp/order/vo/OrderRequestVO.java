/*
 * Request, built on AbstractRequestVO, that carries an order id, a client type, a product
 * definition, and the ids of a recommending agent and a recommending user.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.csp.product.vo.ProductDefineVO;
import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class OrderRequestVO extends AbstractRequestVO {

    /** 订单id  */
    private long              orderId;
    /**客户端类型    */
    private String            clientType;
    
    /** 产品定义对象 */
    private ProductDefineVO   productDefine;

    /** 推荐人id  */
    private long                 recommendAgentId;
    
    /** 推荐用户id   */
    private long                 recommendUserId;
    
    
    public ProductDefineVO getProductDefine() {
        return productDefine;
    }

    /**
     * The two recommender ids are primitive longs, so an absent recommender reads as 0.
     */
    public long getRecommendAgentId() {
        return recommendAgentId;
    }

    public long getRecommendUserId() {
        return recommendUserId;
    }

    public void setProductDefine(ProductDefineVO productDefine) {
        this.productDefine = productDefine;
    }

    public void setRecommendAgentId(long recommendAgentId) {
        this.recommendAgentId = recommendAgentId;
    }

    public void setRecommendUserId(long recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    /**
     * Overrides the base accessor to read this class's own clientType field, so calls made through
     * an AbstractRequestVO reference also reach this field; these overrides use none of the state
     * the base class may keep for the client type.
     */
    @Override
    public String getClientType() {
        return clientType;
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
    
    
}
