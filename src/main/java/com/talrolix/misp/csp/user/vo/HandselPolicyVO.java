/*
 * Bundles the codes and name that identify a gifted policy: gift code, activation code, policy
 * code and gift name.
 */
package com.talrolix.misp.csp.user.vo;

public class HandselPolicyVO {
	
	/**
	 * Every field is a String with no checks, so a code may be empty or null.
	 */
	private String handselCode;
	private String activeCode;
	private String policyCode;
	private String handselName;
	
	public String getActiveCode() {
		return activeCode;
	}
	public String getHandselCode() {
		return handselCode;
	}
	public String getHandselName() {
		return handselName;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}
	public void setHandselCode(String handselCode) {
		this.handselCode = handselCode;
	}
	public void setHandselName(String handselName) {
		this.handselName = handselName;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

}
