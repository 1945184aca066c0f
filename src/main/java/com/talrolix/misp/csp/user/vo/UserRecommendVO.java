/*
 * Holds a recommendation chain around one person: their own ID and, at each of two levels, a
 * recommending end user and a recommending agent.
 */
package com.talrolix.misp.csp.user.vo;

public class UserRecommendVO {

	/**
	 * 本人ID
	 */
	private Long selfAgent;
	/**
	 * 一级推荐终端用户
	 */
	private Long firstRecommendUser;
	/**
	 * 一级推荐代理用户
	 */
	private Long firstRecommendAgent;
	/**
	 * 二级推荐终端用户
	 */
	private Long secondRecommendUser;
	/**
	 * 二级推荐代理用户
	 */
	private Long secondRecommendAgent;
	
	
	/**
	 * All five IDs are boxed Long, so a missing level or a missing recommender stays null. Callers
	 * must check for null before unboxing or comparing them with ==.
	 */
	public Long getFirstRecommendAgent() {
		return firstRecommendAgent;
	}
	public Long getFirstRecommendUser() {
		return firstRecommendUser;
	}
	public Long getSecondRecommendAgent() {
		return secondRecommendAgent;
	}
	public Long getSecondRecommendUser() {
		return secondRecommendUser;
	}
	public Long getSelfAgent() {
		return selfAgent;
	}
	public void setFirstRecommendAgent(Long firstRecommendAgent) {
		this.firstRecommendAgent = firstRecommendAgent;
	}
	public void setFirstRecommendUser(Long firstRecommendUser) {
		this.firstRecommendUser = firstRecommendUser;
	}
	public void setSecondRecommendAgent(Long secondRecommendAgent) {
		this.secondRecommendAgent = secondRecommendAgent;
	}
	public void setSecondRecommendUser(Long secondRecommendUser) {
		this.secondRecommendUser = secondRecommendUser;
	}
	public void setSelfAgent(Long selfAgent) {
		this.selfAgent = selfAgent;
	}
    
  
}
