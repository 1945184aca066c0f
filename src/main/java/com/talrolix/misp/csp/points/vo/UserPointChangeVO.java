/*
 * Describes one change to points, linking a user id and a point amount to calc, exchange and
 * policy ids, with a rule code, state and remark.
 */
package com.talrolix.misp.csp.points.vo;

/**
 * Each numeric id here is a primitive long, so an id left unset reads as 0 rather than null.
 */
public class UserPointChangeVO {

	private long calcId;
	private long exchangeId;
	private long points;
	private long policyId;
	private String remark;
	private String ruleCode;
	private String state;
	private long userId;
	public long getCalcId() {
		return calcId;
	}
	public long getExchangeId() {
		return exchangeId;
	}
	public long getPoints() {
		return points;
	}
	public long getPolicyId() {
		return policyId;
	}
	public String getRemark() {
		return remark;
	}
	public String getRuleCode() {
		return ruleCode;
	}
	public String getState() {
		return state;
	}
	public long getUserId() {
		return userId;
	}
	public void setCalcId(long calcId) {
		this.calcId = calcId;
	}
	public void setExchangeId(long exchangeId) {
		this.exchangeId = exchangeId;
	}
	/**
	 * The points value has no sign rule here and is stored exactly as the caller passes it.
	 */
	public void setPoints(long points) {
		this.points = points;
	}
	public void setPolicyId(long policyId) {
		this.policyId = policyId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}


}
