/*
 * Records a customer joining: certification code, organ and sub-organ ids, user name, phone number
 * and user id.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 客户加入记录VO对象
 *
 */
public class JoinRecordVo extends AbstractRequestVO {
	
	private String certiCode;//公司认证码
	private String organId;//营销机构id
	private String subOrganId;//营销机构子机构的ID
	private String userName;//用户名
	private String phoneNumber;//手机号
	private Long userId;//用户ID
	

	public String getCertiCode() {
		return certiCode;
	}

	public String getOrganId() {
		return organId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getSubOrganId() {
		return subOrganId;
	}

	/**
	 * Overrides the base class accessor to read this class's own userId field. A call through an
	 * AbstractRequestVO reference therefore returns this value, and whatever the base class stores
	 * for its own userId, if anything, is bypassed.
	 */
	@Override
	public Long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setSubOrganId(String subOrganId) {
		this.subOrganId = subOrganId;
	}

	@Override
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	
}
