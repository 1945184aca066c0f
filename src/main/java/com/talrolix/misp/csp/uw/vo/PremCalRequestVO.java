/*
 * Request wrapper for a premium trial, carrying the ProductDefineVO that holds the inputs the
 * calculation needs.
 */
package com.talrolix.misp.csp.uw.vo;

import com.talrolix.misp.csp.product.vo.ProductDefineVO;
import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class PremCalRequestVO extends AbstractRequestVO {
	/**
	 * 试算所需信息
	 */
	private ProductDefineVO productDefine;

	public ProductDefineVO getProductDefine() {
		return productDefine;
	}

	public void setProductDefine(ProductDefineVO productDefine) {
		this.productDefine = productDefine;
	}

}
