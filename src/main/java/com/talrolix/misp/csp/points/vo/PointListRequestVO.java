package com.talrolix.misp.csp.points.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 积分明细入参模型：one page of the user's point records.
 */
public class PointListRequestVO extends AbstractRequestVO {

	private int pageNo;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

}
