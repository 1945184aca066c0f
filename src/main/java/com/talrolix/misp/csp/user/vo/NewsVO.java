/*
 * Describes one news item for display: id, type code and description, state code and description,
 * insert time, keyId and content, each with a plain getter and setter.
 */
package com.talrolix.misp.csp.user.vo;

/**
 * 新闻信息VO
 *
 */
public class NewsVO {
	// 新闻标识
	private long newsId;
	// 新闻类型代码
	private String newsTypeCode;
	// 新闻类型描述
	private String newsTypeDesc;
	// 状态代码
	private String stateCode;
	// 状态描述
	private String stateDesc;
	// 插入时间
	private String insertTime;
	// 标题
	private String keyId;
	// 内容
	private String content;

	public String getContent() {
		return content;
	}

	/**
	 * The insert time is a String, so any formatting happens before it is set. newsId is a
	 * primitive long that reads 0 when unset.
	 */
	public String getInsertTime() {
		return insertTime;
	}

	public String getKeyId() {
		return keyId;
	}

	public long getNewsId() {
		return newsId;
	}

	public String getNewsTypeCode() {
		return newsTypeCode;
	}

	public String getNewsTypeDesc() {
		return newsTypeDesc;
	}

	/**
	 * Codes and their descriptions are stored as separate fields, so nothing keeps a code and its
	 * description in step.
	 */
	public String getStateCode() {
		return stateCode;
	}

	public String getStateDesc() {
		return stateDesc;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public void setNewsId(long newsId) {
		this.newsId = newsId;
	}

	public void setNewsTypeCode(String newsTypeCode) {
		this.newsTypeCode = newsTypeCode;
	}

	public void setNewsTypeDesc(String newsTypeDesc) {
		this.newsTypeDesc = newsTypeDesc;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}

}
