/*
 * Response that adds a name and a code to the inherited result fields, so the same object carries
 * both the outcome of the call and the data it returned.
 */
package com.talrolix.misp.pub.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 推荐人（赠送人）信息
 */
public class RecommendUserVO extends AbstractResponseVO {

	private static final long serialVersionUID = 1L;

	private String recommendName;

	private String recommendCode;

	public String getRecommendName() {
		return recommendName;
	}

	public void setRecommendName(String recommendName) {
		this.recommendName = recommendName;
	}

	public String getRecommendCode() {
		return recommendCode;
	}

	public void setRecommendCode(String recommendCode) {
		this.recommendCode = recommendCode;
	}
}
