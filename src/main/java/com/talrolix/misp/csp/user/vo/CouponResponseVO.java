/*
 * Adds a list of CouponLogVO entries to the paging fields inherited from PagedResponseVO.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

public class CouponResponseVO extends PagedResponseVO {

	private List<CouponLogVO> list;

	public List<CouponLogVO> getList() {
		return list;
	}

	public void setList(List<CouponLogVO> list) {
		this.list = list;
	}
}
