/*
 * Response carrying a product's accepted payment options as a list of PayTypeItemVO. The setter
 * stores the caller's list itself, not a copy.
 */
package com.talrolix.misp.csp.pay.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class ProductPayTypeResponseVO extends AbstractResponseVO {

	private List<PayTypeItemVO> payTypes;

	public List<PayTypeItemVO> getPayTypes() {
		return payTypes;
	}

	public void setPayTypes(List<PayTypeItemVO> payTypes) {
		this.payTypes = payTypes;
	}

}
