/*
 * Request carrying one risk answer (question id, chosen option id and a point total) on top of
 * what AbstractRequestVO supplies.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class RiskAnswerRequestVO extends AbstractRequestVO {
	/**问题编号*/
	private long questionId;
	/**选项编号*/
	private long optionId;
	/**总分*/
	private double point;
	
	
	public long getOptionId() {
		return optionId;
	}
	public double getPoint() {
		return point;
	}
	public long getQuestionId() {
		return questionId;
	}
	public void setOptionId(long optionId) {
		this.optionId = optionId;
	}
	public void setPoint(double point) {
		this.point = point;
	}
	public void setQuestionId(long questionId) {
		this.questionId = questionId;
	}
	
	
	
}
