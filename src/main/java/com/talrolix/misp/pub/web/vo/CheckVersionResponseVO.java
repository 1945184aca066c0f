/*
 * Answer to a version check: a flag that tells whether to update, where to download the update,
 * and text that describes it.
 */
package com.talrolix.misp.pub.web.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 版本检查返回：是否需要更新、下载地址、更新说明
 */
public class CheckVersionResponseVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive boolean, so it reads false when the server leaves it out. Jackson reads the
	 * property name needUpdate from the getter isNeedUpdate.
	 */
	private boolean needUpdate;

	private String downloadUrl;

	private String description;

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
