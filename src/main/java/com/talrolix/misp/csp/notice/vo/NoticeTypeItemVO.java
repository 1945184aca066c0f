/*
 * One notice type with an id, a name and a count; it is the element type of the list in
 * NoticeModeListResponseVO.
 */
package com.talrolix.misp.csp.notice.vo;

import java.io.Serializable;

public class NoticeTypeItemVO  implements Serializable {
	private String noticeTypeId;
	private String noticeTypeName;
	/**
	 * count is a primitive int, so it reads 0 rather than null when never set, and nothing here
	 * stops a negative value.
	 */
	private int count;
	
	public int getCount() {
		return count;
	}
	public String getNoticeTypeId() {
		return noticeTypeId;
	}
	public String getNoticeTypeName() {
		return noticeTypeName;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setNoticeTypeId(String noticeTypeId) {
		this.noticeTypeId = noticeTypeId;
	}
	public void setNoticeTypeName(String noticeTypeName) {
		this.noticeTypeName = noticeTypeName;
	}
	
}
