/*
 * Response carrying one product share-content string over AbstractResponseVO.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 产品分享内容返回
 */
public class ShareContentResponseVO extends AbstractResponseVO{
	/**
	 * Null until setShareContent is called.
	 */
	private String shareContent;
	public String getShareContent() {
		return shareContent;
	}
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	
}
