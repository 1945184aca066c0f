/*
 * Request body for a condition check: it carries the product id and the list of rider selections,
 * on top of whatever AbstractRequestVO holds, and it only stores values without checking them.
 */
package com.talrolix.misp.csp.uw.vo;

import com.talrolix.misp.csp.product.vo.SellProductECVO;
import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.List;

public class CheckConditionRequestVO extends AbstractRequestVO{
	/**
	 * 产品Id
	 */
	private Long productId;
	//附加险客户口选择列表
	private List<SellProductECVO> sellProductECs;



	public Long getProductId() {
		return productId;
	}
	public List<SellProductECVO> getSellProductECs() {
		return sellProductECs;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}
	public void setSellProductECs(List<SellProductECVO> sellProductECs) {
		this.sellProductECs = sellProductECs;
	}
	

}
