/*
 * Carries one image upload: the image data held as a String, the id of the record it relates to,
 * its type and its page order.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 图片上传Request
 *
 */
public class ImageUploadRequestVO extends AbstractRequestVO {

	private String imageStream;	// 图片数据流
	
	private long relationId;	// 关联ID
	
	private String imageType;	// 图片类型
	
	/**
	 * relationId and pageNo are primitives, so unset values read as 0 rather than null.
	 */
	private int pageNo;	// 页码次序

	public String getImageStream() {
		return imageStream;
	}

	public String getImageType() {
		return imageType;
	}

	public int getPageNo() {
		return pageNo;
	}

	public long getRelationId() {
		return relationId;
	}
	
	public void setImageStream(String imageStream) {
		this.imageStream = imageStream;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public void setRelationId(long relationId) {
		this.relationId = relationId;
	}
}
