/*
 * Response wrapping the full set of risk questions as a list of RiskQuestionResponseVO, each
 * carrying its own options.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class RiskResponseVO extends AbstractResponseVO {
	/**
	 * Package-private field, so classes in this package can reach it without the getter.
	 */
	List<RiskQuestionResponseVO> listQuestions;

	public List<RiskQuestionResponseVO> getListQuestions() {
		return listQuestions;
	}

	public void setListQuestions(List<RiskQuestionResponseVO> listQuestions) {
		this.listQuestions = listQuestions;
	}
	
	
}
