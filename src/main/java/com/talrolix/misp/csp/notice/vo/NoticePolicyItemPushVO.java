/*
 * One notice entry tied to a policy, holding a policy code and name, a notice type and type name,
 * and a year, all as Strings with plain accessors.
 */
package com.talrolix.misp.csp.notice.vo;

import java.io.Serializable;

public class NoticePolicyItemPushVO implements Serializable{
	private String policyCode;	
	private String policyName;
	/**
	 * noticeType and noticeTypeName are stored separately, so nothing here keeps the name in step
	 * with the type and both must be set; noticeYear is text with no range check.
	 */
	private String noticeType;
	private String noticeTypeName;
	private String noticeYear;
	
	public String getNoticeType() {
		return noticeType;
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
	public String getPolicyName() {
		return policyName;
	}
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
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
	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}
	
	
	
	
}
