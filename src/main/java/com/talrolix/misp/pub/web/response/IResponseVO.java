/*
 * The one method response handling needs on every response, whatever its concrete type.
 */
package com.talrolix.misp.pub.web.response;

/**
 * 接口返回数据，服务码由返回头写入
 */
public interface IResponseVO {

	void setServerCode(String serverCode);
}
