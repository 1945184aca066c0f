/*
 * Returns a user's recommendation details: type, code, name, and whether they may be changed.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 用户求推信息Response
 *
 */
public class RecommendInfoResponseVO extends AbstractResponseVO {

	private int recommendType; // 求推类型
	private String recommendCode;// 求推编号
	private String recommendName;// 求推名字；
	/**
	 * Defaults to false, so a response that never sets it reports that changes are not allowed.
	 * The getter isCanChange gives bean tools the property name canChange.
	 */
	private boolean canChange; // 是否允许变更求推信息
	
	public String getRecommendCode() {
		return recommendCode;
	}
	public String getRecommendName() {
		return recommendName;
	}
	public int getRecommendType() {
		return recommendType;
	}
	public boolean isCanChange() {
		return canChange;
	}
	public void setCanChange(boolean canChange) {
		this.canChange = canChange;
	}
	public void setRecommendCode(String recommendCode) {
		this.recommendCode = recommendCode;
	}

	public void setRecommendName(String recommendName) {
		this.recommendName = recommendName;
	}
	
	public void setRecommendType(int recommendType) {
		this.recommendType = recommendType;
	}
}
