/*
 * Describes one stored picture: its id, description, type and page order. It implements
 * Serializable so instances can be written with Java serialization.
 */
package com.talrolix.misp.csp.user.vo;

import java.io.Serializable;

/**
 * 图片信息VO
 *
 */
public class ImageVO implements Serializable {
	// 图片ID
	private Long pictureId;
	// 图片描述
	private String imageDesc;
	// 图片类型
	private String imageType;
	// 图片次序
	private int pageNo;

	public String getImageDesc() {
		return imageDesc;
	}

	public String getImageType() {
		return imageType;
	}

	public int getPageNo() {
		return pageNo;
	}

	/**
	 * pictureId is a boxed Long and may be null, while pageNo is an int that defaults to 0.
	 */
	public Long getPictureId() {
		return pictureId;
	}

	public void setImageDesc(String imageDesc) {
		this.imageDesc = imageDesc;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setPictureId(Long pictureId) {
		this.pictureId = pictureId;
	}

}
