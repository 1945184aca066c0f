/*
 * Response that adds one picture id to the common result fields.
 */
package com.talrolix.misp.pub.loading.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 启动图返回：图片ID
 */
public class LoadingResponseVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Long, unlike LoadingHistoryVO's primitive picId, so it stays null when no id was set.
	 */
	private Long picId;

	public Long getPicId() {
		return picId;
	}

	public void setPicId(Long picId) {
		this.picId = picId;
	}
}
