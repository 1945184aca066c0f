/*
 * One risk line of a due payment: its premium as a BigDecimal and its name, both null until set.
 */
package com.talrolix.misp.csp.renew.vo;

/**
 * @功能：缴费险种条目
 *
 */
public class RiskItemVO {
	
	private java.math.BigDecimal prem;//险种保费
	private String riskname;//险种名称
	
	public java.math.BigDecimal getPrem() {
		return prem;
	}
	public String getRiskname() {
		return riskname;
	}
	public void setPrem(java.math.BigDecimal prem) {
		this.prem = prem;
	}
	public void setRiskname(String riskname) {
		this.riskname = riskname;
	}
}
