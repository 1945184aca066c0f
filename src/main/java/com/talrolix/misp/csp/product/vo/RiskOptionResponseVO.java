/*
 * One selectable option of a question: its own id, the id of the question it belongs to, display
 * text and an int point value, with no response base class.
 */
package com.talrolix.misp.csp.product.vo;

public class RiskOptionResponseVO {
	private long optionId;
	/**
	 * Links the option back to its question; as a primitive long, an unset value reads as 0.
	 */
	private long questionId;
	private String optionDesc;
	private int points;
	public String getOptionDesc() {
		return optionDesc;
	}
	public long getOptionId() {
		return optionId;
	}
	public int getPoints() {
		return points;
	}
	public long getQuestionId() {
		return questionId;
	}
	public void setOptionDesc(String optionDesc) {
		this.optionDesc = optionDesc;
	}
	public void setOptionId(long optionId) {
		this.optionId = optionId;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}
	
	
}
