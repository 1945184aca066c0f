/*
 * Serializable holder of one string result, null until setResult is called; the getter returns
 * exactly what was stored, with no decoding.
 */
package com.talrolix.android.net.response;

import java.io.Serializable;

/**
 * 接口返回消息体：加密后的返回数据
 */
public class ResponseBody implements Serializable {

	private static final long serialVersionUID = 1L;

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
