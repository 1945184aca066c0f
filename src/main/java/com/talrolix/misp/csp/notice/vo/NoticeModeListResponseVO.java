/*
 * Response listing notice types as NoticeTypeItemVO entries, each with an id, a name and a count,
 * on top of AbstractResponseVO.
 */
package com.talrolix.misp.csp.notice.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class NoticeModeListResponseVO extends AbstractResponseVO{
	private List<NoticeTypeItemVO> noticeTypeList;

	public List<NoticeTypeItemVO> getNoticeTypeList() {
		return noticeTypeList;
	}

	public void setNoticeTypeList(List<NoticeTypeItemVO> noticeTypeList) {
		this.noticeTypeList = noticeTypeList;
	}
	
}
