/*
 * Abstract base for paged results. It adds a page number and a total row count to the result
 * fields; both are primitive ints, so they read as 0 until set.
 */
package com.talrolix.misp.pub.web.response;

/**
 * 分页返回数据：当前页码与总条数
 */
public abstract class PagedResponseVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;

	private int pageNo;

	private int totalCount;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
