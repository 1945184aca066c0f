/*
 * Request sent when submitting a questionnaire for a policy service. It carries the change
 * application code, the policy code, the numeric service type, the answer list and the uploaded
 * image list. It extends AbstractRequestVO and adds only plain getters and setters.
 */
package com.talrolix.misp.csp.ps.vo;

import com.talrolix.misp.csp.product.vo.QuestionAnswerVO;
import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.List;

/**
 * 保事宝提交问卷
 */
public class PsPagerRequestVO extends AbstractRequestVO {

	/**保全变更申请码*/
	private String changeId;
	/**保单号*/
    private String policyCode;
    /**保事宝类型*/
    private int psType;
    /** 问卷答案*/
    private List<QuestionAnswerVO> answerList;
    /** 上传的影像件信息*/
    private List<PagerVO> pagerList;
    
	/**
	 * Returns the stored list itself, so callers that change it also change this request's
	 * contents.
	 */
	public List<QuestionAnswerVO> getAnswerList() {
		return answerList;
	}
	public String getChangeId() {
		return changeId;
	}
	public List<PagerVO> getPagerList() {
		return pagerList;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	/**
	 * psType is a primitive int, so a request that never sets it reports 0 rather than null.
	 */
	public int getPsType() {
		return psType;
	}
	public void setAnswerList(List<QuestionAnswerVO> answerList) {
		this.answerList = answerList;
	}
	public void setChangeId(String changeId) {
		this.changeId = changeId;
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
