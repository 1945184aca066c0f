/*
 * Response object for one news item, holding a title, content and a timestamp, on top of the
 * AbstractResponseVO base.
 */
package com.talrolix.misp.csp.pub.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.Date;

public class NewsDetailResponseVO extends AbstractResponseVO {

	private String title;
	private String content;
	private Date newsTime;
	
	public String getContent() {
		return content;
	}
	/**
	 * Returns the stored Date instance itself, so calling setTime on it changes this object's
	 * value.
	 */
	public Date getNewsTime() {
		return newsTime;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setNewsTime(Date newsTime) {
		this.newsTime = newsTime;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
