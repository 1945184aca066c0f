/*
 * Pairs a question id with the user's answer, both Strings. It is Serializable so instances can be
 * written with Java serialization.
 */
package com.talrolix.misp.csp.user.vo;

import java.io.Serializable;

/**
 * 用户答案VO
 *
 */
public class UserAnswerVO implements Serializable {
	// 题目ID
	private String ansID;
	// 答案
	private String answer;

	public String getAnsID() {
		return ansID;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnsID(String ansID) {
		this.ansID = ansID;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

}
