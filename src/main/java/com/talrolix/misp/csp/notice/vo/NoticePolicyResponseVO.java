/*
 * Response for one notice type on top of AbstractResponseVO: the type's id and name, a list of
 * year strings and a list of NoticePolicyItemVO entries.
 */
package com.talrolix.misp.csp.notice.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class NoticePolicyResponseVO extends AbstractResponseVO{
	private String noticeTypeId;
	private String noticeTypeName;
	/**
	 * yearList and noticePolicyList are set separately, so nothing here makes the years match the
	 * items' sendTime values, and each list is null until its setter runs.
	 */
	private List<String> yearList;
	private List<NoticePolicyItemVO> noticePolicyList;
	
	public List<NoticePolicyItemVO> getNoticePolicyList() {
		return noticePolicyList;
	}
	public String getNoticeTypeId() {
		return noticeTypeId;
	}
	public String getNoticeTypeName() {
		return noticeTypeName;
	}
	public List<String> getYearList() {
		return yearList;
	}
	
	public void setNoticePolicyList(List<NoticePolicyItemVO> noticePolicyList) {
		this.noticePolicyList = noticePolicyList;
	}
	public void setNoticeTypeId(String noticeTypeId) {
		this.noticeTypeId = noticeTypeId;
	}
	public void setNoticeTypeName(String noticeTypeName) {
		this.noticeTypeName = noticeTypeName;
	}
	public void setYearList(List<String> yearList) {
		this.yearList = yearList;
	}
	
	
}
