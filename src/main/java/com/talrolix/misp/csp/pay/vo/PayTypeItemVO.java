/*
 * One payment option a product supports, pairing the code in payType with the display name in
 * payTypeName. Instances can be written by Java serialization.
 */
package com.talrolix.misp.csp.pay.vo;

import java.io.Serializable;

/** 商品支持的付款方式 */
public class PayTypeItemVO implements Serializable {

	private String payType;
	private String payTypeName;

	public String getPayType() {
		return payType;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

}
