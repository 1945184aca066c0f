/*
 * Paged response that holds a list of PointVO entries together with two totals, totalPoint and
 * validPoint, on top of the paging that PagedResponseVO supplies.
 */
package com.talrolix.misp.csp.points.vo;

import com.talrolix.misp.pub.web.response.PagedResponseVO;

import java.util.List;

/**
 * 积分列表
 */
public class PointListResponseVO extends PagedResponseVO {

	/**
	 * Both totals are primitive longs and default to 0 when never set.
	 */
	private long totalPoint;
	private long validPoint;
	private List<PointVO> points;

	public List<PointVO> getPoints() {
		return points;
	}

	public long getTotalPoint() {
		return totalPoint;
	}

	public long getValidPoint() {
		return validPoint;
	}

	public void setPoints(List<PointVO> points) {
		this.points = points;
	}

	public void setTotalPoint(long totalPoint) {
		this.totalPoint = totalPoint;
	}

	public void setValidPoint(long validPoint) {
		this.validPoint = validPoint;
	}

}
