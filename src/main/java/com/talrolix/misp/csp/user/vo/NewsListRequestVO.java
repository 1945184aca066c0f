/*
 * Requests a page of news items of one type, given as a type id and a page number.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 新闻信息 ListRequest VO
 *
 */
public class NewsListRequestVO extends AbstractRequestVO {
	// 新闻类别ID
	private String newsType;
	
	/**
	 * Primitive int, so it reads 0 when not set.
	 */
	private int pageNo;

	public String getNewsType() {
		return newsType;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

}
