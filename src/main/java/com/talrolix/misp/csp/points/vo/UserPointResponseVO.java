/*
 * Response that returns a single long point balance on top of AbstractResponseVO. The balance
 * reads 0 until setUserPoints is called.
 */
package com.talrolix.misp.csp.points.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 获取用户积分出参模型
 */
public class UserPointResponseVO extends AbstractResponseVO {

	/**
	 * 用户有效积分
	 */
	private long userPoints;

	public long getUserPoints() {
		return userPoints;
	}

	public void setUserPoints(long userPoints) {
		this.userPoints = userPoints;
	}

}
