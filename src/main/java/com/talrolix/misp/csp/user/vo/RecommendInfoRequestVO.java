/*
 * Carries a recommendation code and a numeric recommendation type for a user's recommendation
 * request.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 用户求推信息Request
 *
 */
public class RecommendInfoRequestVO extends AbstractRequestVO {
	
	private String recommendCode;// 求推编号

	/**
	 * Primitive int, so an unset type reads 0.
	 */
	private int recommendType; // 求推类型

	public String getRecommendCode() {
		return recommendCode;
	}

	public int getRecommendType() {
		return recommendType;
	}

	public void setRecommendCode(String recommendCode) {
		this.recommendCode = recommendCode;
	}

	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}
}
