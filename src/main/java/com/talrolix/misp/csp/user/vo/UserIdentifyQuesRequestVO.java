/*
 * Carries the policy code and the question type used to ask for identity-check questions. Both are
 * plain strings with no checks, so either may be null or empty when the request arrives.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class UserIdentifyQuesRequestVO extends AbstractRequestVO {
	
	
	/*****投保单号******/
	private String policyCode;
	
	/******问题类型**********/
	private String questionWay;

	public String getPolicyCode() {
		return policyCode;
	}

	public String getQuestionWay() {
		return questionWay;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public void setQuestionWay(String questionWay) {
		this.questionWay = questionWay;
	}

	
	
	
	
}
