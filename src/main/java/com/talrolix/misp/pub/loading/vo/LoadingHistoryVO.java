/*
 * One history entry: a picture id and its title, serializable so it can travel inside
 * LoadingHistoryResponseVO.
 */
package com.talrolix.misp.pub.loading.vo;

import java.io.Serializable;

/**
 * 一张历史启动图：图片ID与标题
 */
public class LoadingHistoryVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so an unset id reads as 0 rather than null.
	 */
	private long picId;

	private String title;

	public long getPicId() {
		return picId;
	}

	public void setPicId(long picId) {
		this.picId = picId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
