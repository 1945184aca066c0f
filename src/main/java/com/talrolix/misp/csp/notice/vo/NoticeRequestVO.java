/*
 * Request parameters for the notice package, extending AbstractRequestVO with a notice type id and
 * name, a year, a policy code, innerID and newsId.
 */
package com.talrolix.misp.csp.notice.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class NoticeRequestVO extends AbstractRequestVO {
	/**
	 * Every field is an unchecked String that reads as null until set, so the code reading the
	 * request decides which fields a call needs. The type id and name mirror the fields of the
	 * same names in NoticeTypeItemVO and NoticePolicyResponseVO.
	 */
	private String noticeTypeId;
	private String noticeTypeName;
	private String noticeYear;
	private String policyCode;
	private String innerID;
	private String newsId;
	
	
	public String getInnerID() {
		return innerID;
	}
	public String getNewsId() {
		return newsId;
	}
	public String getNoticeTypeId() {
		return noticeTypeId;
	}
	public String getNoticeTypeName() {
		return noticeTypeName;
	}
	public String getNoticeYear() {
		return noticeYear;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setInnerID(String innerID) {
		this.innerID = innerID;
	}
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setNoticeTypeId(String noticeTypeId) {
		this.noticeTypeId = noticeTypeId;
	}
	public void setNoticeTypeName(String noticeTypeName) {
		this.noticeTypeName = noticeTypeName;
	}
	public void setNoticeYear(String noticeYear) {
		this.noticeYear = noticeYear;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	
	
}
