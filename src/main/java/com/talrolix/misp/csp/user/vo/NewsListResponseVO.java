package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

/**
 * 新闻信息 ListResponse VO. The paging fields come from PagedResponseVO.
 *
 */
public class NewsListResponseVO extends PagedResponseVO {

	private List<NewsVO> newsList;

	public List<NewsVO> getNewsList() {
		return newsList;
	}

	public void setNewsList(List<NewsVO> newsList) {
		this.newsList = newsList;
	}

}
