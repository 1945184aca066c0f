/*
 * Serializable record of one underwriting rule setting: a type, a value and a description, all
 * stored as strings with plain accessors and no validation.
 */
package com.talrolix.misp.csp.uw.vo;

import java.io.Serializable;

public class UwRuleConfigVO  implements Serializable{
	private String ruleDesc;
	private String ruleType;
	private String ruleValue;
	public String getRuleDesc() {
		return ruleDesc;
	}
	public String getRuleType() {
		return ruleType;
	}
	public String getRuleValue() {
		return ruleValue;
	}
	public void setRuleDesc(String ruleDesc) {
		this.ruleDesc = ruleDesc;
	}
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
	public void setRuleValue(String ruleValue) {
		this.ruleValue = ruleValue;
	}
	
}
