/*
 * Identifies a policy by its code, not its numeric id, on top of the base request data.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class PolicyProfitRequestVO extends AbstractRequestVO {
	
	private String policyCode;

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
}
