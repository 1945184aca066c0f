/*
 * Carries a user's answers to identity-check questions, together with the policy code and a source
 * ID.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.ArrayList;
import java.util.List;

public class UserIdentifyVerifyRequestVO extends AbstractRequestVO {
	
	/**
	 * Starts as an empty list, so a request built without answers yields an empty list rather than
	 * null. setAnswers replaces it outright and can put null back.
	 */
	private List<UserAnswerVO> answers = new ArrayList<UserAnswerVO>();
    
    private String policyCode;
    
    private String sourceId;

	public List<UserAnswerVO> getAnswers() {
		return answers;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setAnswers(List<UserAnswerVO> answers) {
		this.answers = answers;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}
    
    
   

}
