/*
 * Serializable holder for questionnaire answers and uploaded image records for one policy. It has
 * the same fields as PsPagerRequestVO except changeId, and it has no request base class.
 */
package com.talrolix.misp.csp.ps.vo;

import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;

import java.io.Serializable;
import java.util.List;

/**
 *	保事宝提交影像件信息
 */
public class PsPagerVO implements Serializable {

    /**
     * May be null; nothing here checks it.
     */
    private String policyCode;// 保单号
    // 保事宝类型
    private int psType;
    // 问卷答案
    private List<QuestionAnswerVO> answerList;
    // 上传的影像件信息
    private List<PagerVO> pagerList;
	public List<QuestionAnswerVO> getAnswerList() {
		return answerList;
	}
	public List<PagerVO> getPagerList() {
		return pagerList;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	/**
	 * Primitive int, so it reads 0 when never set and cannot express "absent".
	 */
	public int getPsType() {
		return psType;
	}
	public void setAnswerList(List<QuestionAnswerVO> answerList) {
		this.answerList = answerList;
	}
	public void setPagerList(List<PagerVO> pagerList) {
		this.pagerList = pagerList;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPsType(int psType) {
		this.psType = psType;
	}
}
