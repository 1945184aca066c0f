/*
 * Returns the identity-check questions as a list of UserQuestionVO. The list is held by reference
 * as given and is null until setQuestions is called.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class UserIdentifyQuesResponseVO extends AbstractResponseVO {

	private List<UserQuestionVO> questions;

	public List<UserQuestionVO> getQuestions() {
		return questions;
	}

	public void setQuestions(List<UserQuestionVO> questions) {
		this.questions = questions;
	}
    
   
}
