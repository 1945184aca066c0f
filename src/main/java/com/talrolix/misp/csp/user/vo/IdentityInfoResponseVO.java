/*
 * Returns a user's identity details: a state code, a list of ImageVO photos, the certificate code,
 * type and expiry date, whether the details may be modified, and the user id.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * 用户身份信息Response
 *
 */
public class IdentityInfoResponseVO extends AbstractResponseVO {

	private String identityState;	// 身份信息状态码
	
	private List<ImageVO> images;	// 照片清单
	
	private String certiCode;	// 公司认证码
	
	private String certiType;	// 证件类型
	
	/**
	 * The expiry date travels as a String here, while IdentityInfoUploadRequestVO also keeps a
	 * Date form of it.
	 */
	private String certiEndDate;	// 证件到期日
	
	/**
	 * The primitive fields default to false and 0 when unset. A response built without them
	 * therefore reports no permission to modify and a user id of 0.
	 */
	private boolean canModify;	// 是否可以修改
	
	private long userId; // 用户ID
	
	public String getCertiCode() {
		return certiCode;
	}

	public String getCertiEndDate() {
		return certiEndDate;
	}

	public String getCertiType() {
		return certiType;
	}

	public String getIdentityState() {
		return identityState;
	}

	public List<ImageVO> getImages() {
		return images;
	}

	public long getUserId() {
		return userId;
	}

	public boolean isCanModify() {
		return canModify;
	}

	public void setCanModify(boolean canModify) {
		this.canModify = canModify;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setCertiEndDate(String certiEndDate) {
		this.certiEndDate = certiEndDate;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public void setIdentityState(String identityState) {
		this.identityState = identityState;
	}

	public void setImages(List<ImageVO> images) {
		this.images = images;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
