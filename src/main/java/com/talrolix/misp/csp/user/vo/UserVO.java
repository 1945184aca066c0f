/*
 * Holds a user's account data: IDs, name, type, real name, authentication flag, registration time,
 * state, customer and recommender IDs, service ID, token and points. Every field but points is an
 * object and stays null until set; points is primitive and reads 0 instead.
 */
package com.talrolix.misp.csp.user.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户VO
 *
 */
public class UserVO implements Serializable {

	/**
	 *  用户ID
	 */
	private Long userId;
	
	/**
	 *  用户名
	 */
	private String userName;
	
	/**
	 *  用户类型
	 */
	private String userType;
	
	/**
	 *  实名
	 */
	private String realName;
	
	/**
	 * 是否已实名认证
	 */
	private String hasAuth;
	
	/**
	 *   注册日期
	 */
	private Date registTime;
	
	/**
	 *   用户状态
	 */
	private String state;
	
	/**
	 *   用户客户号
	 */
	private Long customerId;
	
	/**
	 *    推荐人客户号
	 */
	private Long recommendUserId;

	/**
	 *    推荐代理用户客户号
	 */
	private Long recommendAgentId;
	
	/**
	 *  客服ID
	 */
	private Long serviceId;
	
	/**
	 * 用户TOKEN
	 */
	private String userToken;
	
	/**
	 * 点数
	 */
	private long points;
	
	
	public Long getCustomerId() {
		return customerId;
	}

	/**
	 * hasAuth is a string, not a boolean, so callers compare its value rather than test it as a
	 * flag.
	 */
	public String getHasAuth() {
		return hasAuth;
	}

	public long getPoints() {
		return points;
	}

	public String getRealName() {
		return realName;
	}

	public Long getRecommendAgentId() {
		return recommendAgentId;
	}

	public Long getRecommendUserId() {
		return recommendUserId;
	}

	/**
	 * Returns the stored Date itself, not a copy, so changing it changes this object's
	 * registration time. setRegistTime likewise keeps the caller's instance.
	 */
	public Date getRegistTime() {
		return registTime;
	}

	public Long getServiceId() {
		return serviceId;
	}

	public String getState() {
		return state;
	}

	public Long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * The token is not transient, so Java serialization writes it along with every other field.
	 */
	public String getUserToken() {
		return userToken;
	}

	public String getUserType() {
		return userType;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public void setHasAuth(String hasAuth) {
		this.hasAuth = hasAuth;
	}

	public void setPoints(long points) {
		this.points = points;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setRecommendAgentId(Long recommendAgentId) {
		this.recommendAgentId = recommendAgentId;
	}

	public void setRecommendUserId(Long recommendUserId) {
		this.recommendUserId = recommendUserId;
	}

	public void setRegistTime(Date registTime) {
		this.registTime = registTime;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
	
}
