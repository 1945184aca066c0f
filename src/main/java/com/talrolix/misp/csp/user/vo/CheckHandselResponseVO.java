/*
 * Reports whether a user has a gifted policy, along with a gift name and a policy code.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class CheckHandselResponseVO extends AbstractResponseVO {
	
	private String handselName;
	
	private String policyCode;
	
	/**
	 * Defaults to false. The getter is named isHasHandselPolicy, so bean tools see the property as
	 * hasHandselPolicy.
	 */
	private boolean hasHandselPolicy;
	
	public String getHandselName() {
		return handselName;
	}
	
	public String getPolicyCode() {
		return policyCode;
	}
	
	public boolean isHasHandselPolicy() {
		return hasHandselPolicy;
	}
	
	public void setHandselName(String handselName) {
		this.handselName = handselName;
	}
	
	public void setHasHandselPolicy(boolean hasHandselPolicy) {
		this.hasHandselPolicy = hasHandselPolicy;
	}
	
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

}
