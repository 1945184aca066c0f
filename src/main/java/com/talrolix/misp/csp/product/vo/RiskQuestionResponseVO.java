/*
 * Response for one risk question, holding its content text and the list of RiskOptionResponseVO
 * options offered for it.
 */
package com.talrolix.misp.csp.product.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * 风险测评问题VO
 *
 */
public class RiskQuestionResponseVO extends AbstractResponseVO {
	/**
	 * The caller's list reference is kept directly and stays null until setListOptions is called.
	 */
	private List<RiskOptionResponseVO> listOptions;
	private String content;
	public String getContent() {
		return content;
	}
	public List<RiskOptionResponseVO> getListOptions() {
		return listOptions;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setListOptions(List<RiskOptionResponseVO> listOptions) {
		this.listOptions = listOptions;
	}
	
	
}
