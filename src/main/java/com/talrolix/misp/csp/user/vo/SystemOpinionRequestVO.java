/*
 * Carries a submitted opinion: its content, an auserId, an app type and a client type.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 提交意见VO
 *
 */
public class SystemOpinionRequestVO extends AbstractRequestVO {

	private String content;
	private long auserId;
	private String appType;
	private String clientType;

	/**
	 * The appType and clientType accessors override the base class and use this class's own
	 * fields, so calls through an AbstractRequestVO reference read and write these fields.
	 */
	@Override
	public String getAppType() {
		return appType;
	}

	public long getAuserId() {
		return auserId;
	}

	@Override
	public String getClientType() {
		return clientType;
	}

	public String getContent() {
		return content;
	}

	@Override
	public void setAppType(String appType) {
		this.appType = appType;
	}

	public void setAuserId(long auserId) {
		this.auserId = auserId;
	}
	
	@Override
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
