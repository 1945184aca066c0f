/*
 * Request, built on AbstractRequestVO, for one page of orders filtered by a state string.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class OrderListRequestVO extends AbstractRequestVO{
    
    private String state;

    /** 页码  */
    private int    pageNo;
    
    
    /**
     * pageNo is a primitive int that reads 0 until set, and no lower bound is checked here.
     */
    public int getPageNo() {
        return pageNo;
    }

    public String getState() {
        return state;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setState(String state) {
        this.state = state;
    } 
    
    
}
