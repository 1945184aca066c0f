/*
 * Carries the questionnaire answers submitted for one order, split into answers given for the
 * insured and answers given for the holder, along with the order id and policy code. It inherits
 * whatever common request fields AbstractRequestVO defines and adds only plain getters and
 * setters.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;
import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.List;

public class QuestionSubmitRequestVO extends AbstractRequestVO {

	private Long orderId;
	private String policyCode;
	
	/**
	 * Keeping two lists lets each party's answers be handled apart; either list may be null when
	 * it was not supplied.
	 */
	private List<QuestionAnswerVO> insurantAnswers;  //被保人答案
	private List<QuestionAnswerVO> holderAnswers;    //投保人答案
	
	public Long getOrderId() {
		return orderId;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	
	public List<QuestionAnswerVO> getHolderAnswers() {
		return holderAnswers;
	}
	public List<QuestionAnswerVO> getInsurantAnswers() {
		return insurantAnswers;
	}
	public void setHolderAnswers(List<QuestionAnswerVO> holderAnswers) {
		this.holderAnswers = holderAnswers;
	}
	public void setInsurantAnswers(List<QuestionAnswerVO> insurantAnswers) {
		this.insurantAnswers = insurantAnswers;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	
}
