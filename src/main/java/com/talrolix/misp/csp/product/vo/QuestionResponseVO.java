package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * Holder and insured questions are kept in separate lists, and either stays null until its setter
 * runs, so consumers must check both for null.
 */
public class QuestionResponseVO extends AbstractResponseVO {
	private List<QuestionVO> holderQuestions;
	private List<QuestionVO> insurantQuestions;
	
	
	/**
	 * @return the holderQuestions
	 */
	public List<QuestionVO> getHolderQuestions() {
		return holderQuestions;
	}
	/**
	 * @return the insurantQuestions
	 */
	public List<QuestionVO> getInsurantQuestions() {
		return insurantQuestions;
	}
	/**
	 * @param holderQuestions the holderQuestions to set
	 */
	public void setHolderQuestions(List<QuestionVO> holderQuestions) {
		this.holderQuestions = holderQuestions;
	}
	/**
	 * @param insurantQuestions the insurantQuestions to set
	 */
	public void setInsurantQuestions(List<QuestionVO> insurantQuestions) {
		this.insurantQuestions = insurantQuestions;
	}
	
	
	
}
