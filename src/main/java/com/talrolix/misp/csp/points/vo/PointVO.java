/*
 * One point record: the point amount as a long, plus remark, rule name, state and update time kept
 * as strings. It extends nothing and is not Serializable.
 */
package com.talrolix.misp.csp.points.vo;

/**
 * 积分信息
 */
public class PointVO {

	private long points;
	private String remark;
	private String ruleName;
	private String state;
	/**
	 * The update time is kept as text, so its format is whatever the caller supplies.
	 */
	private String updateTime;

	public long getPoints() {
		return points;
	}

	public String getRemark() {
		return remark;
	}

	public String getRuleName() {
		return ruleName;
	}

	public String getState() {
		return state;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setPoints(long points) {
		this.points = points;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

}
