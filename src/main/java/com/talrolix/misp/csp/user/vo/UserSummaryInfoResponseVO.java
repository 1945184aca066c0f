/*
 * Returns a summary of a user's account: point balance, number of people recommended, policy
 * count, whether point recharge is supported, the agent's name, and order and policy counts by
 * status. Every counter is a primitive long and the recharge flag a primitive boolean, so any
 * value left unset reads 0 or false. Only agentName can be null. Each value is set on its own
 * through its setter, and no method here derives one value from another.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class UserSummaryInfoResponseVO extends AbstractResponseVO {
	
	/**
	 * 点数
	 */
	private long points;
	/**
	 * 推荐人数
	 */
	private long recommendCount;
	/**
	 * 保单数量
	 */
	private long policyCount;
	/**
	 * 是否支持点数充值
	 */
	private boolean supportPointRecharge;
	
	/**
	 * The counts by status below are independent fields. Nothing here ties them to policyCount or
	 * orderCount, so no sum or total between them is kept; for example, toBePaidCount 2 and
	 * refusedCount 1 say nothing about orderCount.
	 */
	private long orderCount;
	
	private long otherPolicyCount;
	
	private long toBePaidCount;
	
	private long refusedCount;
	
	private long toBeSubmittedCount;
	
	private long acceptCount;
	
	/**
	 * 代理人
	 */
	private String agentName;

	/**
	 * 获取代理人
	 * @return agentName
	 */
	public String getAgentName() {
		return agentName;
	}

	/**
	 * 获取点数
	 * @return points
	 */
	public long getPoints() {
		return points;
	}
	
	/**
	 * 获取保单数量
	 * @return policyCount
	 */
	public long getPolicyCount() {
		return policyCount;
	}
	
	/**
	 * 获取推荐人数
	 * @return recommendCount
	 */
	public long getRecommendCount() {
		return recommendCount;
	}

	public long getAcceptCount() {
		return acceptCount;
	}

	public long getOrderCount() {
		return orderCount;
	}

	public long getOtherPolicyCount() {
		return otherPolicyCount;
	}

	public long getRefusedCount() {
		return refusedCount;
	}

	public long getToBePaidCount() {
		return toBePaidCount;
	}

	public long getToBeSubmittedCount() {
		return toBeSubmittedCount;
	}

	/**
	 * 是否支持点数充值
	 * @return supportPointRecharge
	 */
	public boolean isSupportPointRecharge() {
		return supportPointRecharge;
	}

	/**
	 * 设置代理人
	 * @param agentName
	 */
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	/**
	 * 设置点数
	 * @param points
	 */
	public void setPoints(long points) {
		this.points = points;
	}

	/**
	 * 设置保单数量
	 * @param policyCount
	 */
	public void setPolicyCount(long policyCount) {
		this.policyCount = policyCount;
	}
	/**
	 * 设置推荐人数
	 * @param recommendCount
	 */
	public void setRecommendCount(long recommendCount) {
		this.recommendCount = recommendCount;
	}
	
	public void setAcceptCount(long acceptCount) {
		this.acceptCount = acceptCount;
	}

	public void setOrderCount(long orderCount) {
		this.orderCount = orderCount;
	}

	public void setOtherPolicyCount(long otherPolicyCount) {
		this.otherPolicyCount = otherPolicyCount;
	}

	/**
	 * Uses the set prefix with the boolean name, so bean tools pair it with isSupportPointRecharge
	 * as one property.
	 */
	public void setSupportPointRecharge(boolean supportPointRecharge) {
		this.supportPointRecharge = supportPointRecharge;
	}

	public void setRefusedCount(long refusedCount) {
		this.refusedCount = refusedCount;
	}

	public void setToBePaidCount(long toBePaidCount) {
		this.toBePaidCount = toBePaidCount;
	}

	public void setToBeSubmittedCount(long toBeSubmittedCount) {
		this.toBeSubmittedCount = toBeSubmittedCount;
	}

	
	
	
	

}
