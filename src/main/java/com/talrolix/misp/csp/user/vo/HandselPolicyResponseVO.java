/*
 * Returns the text of a gift message to the client, on top of the fields of AbstractResponseVO.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class HandselPolicyResponseVO extends AbstractResponseVO {
	// 感言内容
	private String handselContent;

	public String getHandselContent() {
		return handselContent;
	}

	public void setHandselContent(String handselContent) {
		this.handselContent = handselContent;
	}
}
