/*
 * Result fields shared by every response: result code, message, user-facing message and server
 * code. All four are strings and stay null until set.
 */
package com.talrolix.misp.pub.web.response;

import java.io.Serializable;

/**
 * 接口返回数据基类：code 为 "200" 表示成功，showMessage 为给用户看的提示
 */
public abstract class AbstractResponseVO implements IResponseVO, Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private String message;

	private String showMessage;

	/**
	 * Its setter also implements IResponseVO, so code that knows only that interface can fill this
	 * field on any response.
	 */
	private String serverCode;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getShowMessage() {
		return showMessage;
	}

	public void setShowMessage(String showMessage) {
		this.showMessage = showMessage;
	}

	public String getServerCode() {
		return serverCode;
	}

	public void setServerCode(String serverCode) {
		this.serverCode = serverCode;
	}
}
