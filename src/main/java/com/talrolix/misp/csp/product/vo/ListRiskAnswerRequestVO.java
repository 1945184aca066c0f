/*
 * Request body that carries a batch of risk question answers, together with a flag telling whether
 * the request is for pre-underwriting.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.List;

public class ListRiskAnswerRequestVO extends AbstractRequestVO {
    /**
     * 风险问题回答vo集合
     */
	List<RiskAnswerRequestVO> list;
	/**
     * 是否预核保
     */
	boolean isPre;
	
	public List<RiskAnswerRequestVO> getList() {
        return list;
    }
    /**
     * The getter is named isPre, so bean tools read the flag as the property pre, which matches
     * setPre.
     */
    public boolean isPre() {
        return isPre;
    }
    public void setList(List<RiskAnswerRequestVO> list) {
        this.list = list;
    }
    public void setPre(boolean isPre) {
        this.isPre = isPre;
    }
}
