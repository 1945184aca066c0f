/*
 * Request naming a policy and a period for renewal queries. Both are Strings, stored unchecked and
 * null until set.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * @功能：续期请求
 *
 */
public class RenewRequestVO extends AbstractRequestVO {
	
	private String policyCode; // 保单号
	private String policyPeriod; // 期数
	
	
	public String getPolicyCode() {
		return policyCode;
	}
	public String getPolicyPeriod() {
		return policyPeriod;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}
}
