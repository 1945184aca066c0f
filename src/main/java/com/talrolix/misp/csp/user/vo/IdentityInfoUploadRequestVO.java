/*
 * Carries an identity upload: certificate code, certificate type and expiry date.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.Date;

/**
 * 用户身份信息上传Request
 *
 */
public class IdentityInfoUploadRequestVO extends AbstractRequestVO {

	private String certiCode;	// 公司认证码
	
	private String certiType;	// 证件类型
	
	/**
	 * The expiry date is held twice, once as a Date and once as a String. The two setters are
	 * independent, so setting one leaves the other unchanged and the two can disagree.
	 */
	private Date certiEndDate;	// 证件到期日
	
	private String certiEndDateStr;	// 证件到期日（字符串）
	
	public String getCertiCode() {
		return certiCode;
	}

	public Date getCertiEndDate() {
		return certiEndDate;
	}

	public String getCertiEndDateStr() {
		return certiEndDateStr;
	}

	public String getCertiType() {
		return certiType;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setCertiEndDate(Date certiEndDate) {
		this.certiEndDate = certiEndDate;
	}

	public void setCertiEndDateStr(String certiEndDateStr) {
		this.certiEndDateStr = certiEndDateStr;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}
}
