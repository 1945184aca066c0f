/*
 * Holds what a payment call returns: an error code, the order number and two serial-number
 * strings. Each is set and read through plain accessors on top of AbstractResponseVO.
 */
package com.talrolix.misp.csp.pay.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class GnPayResponseVO extends AbstractResponseVO {
	
	/**
	 * 报错码
	 */
	private String errorCode;
	/**
	 * 订单号
	 */
	private long orderId;
	/**
	 * 内部流水号
	 */
	private String policyCode;
	/**
	 * 银行流水号
	 */
	private String policyId;
	public String getErrorCode() {
		return errorCode;
	}
	/**
	 * As in the request, this is a primitive long, so an unset order number reads 0.
	 */
	public long getOrderId() {
		return orderId;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public String getPolicyId() {
		return policyId;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
}
