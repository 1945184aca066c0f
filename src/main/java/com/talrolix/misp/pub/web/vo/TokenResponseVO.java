/*
 * Response that adds two strings, an app token and a key, to the common result fields.
 */
package com.talrolix.misp.pub.web.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 客户端注册返回：应用 token 与加密密钥
 */
public class TokenResponseVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;

	private String appToken;

	private String key;

	public String getAppToken() {
		return appToken;
	}

	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
