/*
 * Carries a policy list query's state filter, product filter and page number. pageNo reads as 0 if
 * never set, and productId is a String here but a Long in PolicyListItemVO.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class PolicyListRequestVO extends AbstractRequestVO {
	/** 保单状态 */
	private String state;
	/** 页码 */
	private int pageNo;
	/** 产品ID */
	private String productId;
	public int getPageNo() {
		return pageNo;
	}
	public String getProductId() {
		return productId;
	}
	public String getState() {
		return state;
	}
	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public void setState(String state) {
		this.state = state;
	}
}
