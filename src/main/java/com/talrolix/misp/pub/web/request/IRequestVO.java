package com.talrolix.misp.pub.web.request;

/**
 * 接口请求参数，由 Jackson 按 getter 序列化成 JSON
 */
public interface IRequestVO {

	void setUserId(Long userId);

	void setPassword(String password);

	String getClientType();

	String getVersion();
}
