package com.talrolix.misp.pub.web.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 版本检查请求：当前版本号
 */
public class CheckVersionRequestVO extends AbstractRequestVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive int, unlike the base class's string version field; it reads as 0 when it is not
	 * set.
	 */
	private int currentVersion;

	public int getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(int currentVersion) {
		this.currentVersion = currentVersion;
	}
}
