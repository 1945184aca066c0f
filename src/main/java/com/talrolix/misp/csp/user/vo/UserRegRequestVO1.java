package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class UserRegRequestVO1 extends AbstractRequestVO {

	/**
	 * 用户名即手机号
	 */
	private String userName;
	/**
	 * 验证码
	 */
	private String verifyCode;
	/**
	 * 密码
	 */
	private String password;
	/**
	 * 推荐代码（代理用户用工号，c端用推荐码）
	 */
	private String recommendCode;
	
	/**
	 * 获取密码
	 * @return password
	 */
	@Override
	public String getPassword() {
		// Overrides the AbstractRequestVO accessor and reads this class's own field without
		// calling super.
		return password;
	}
	
	/**
	 *  获取推荐代码（代理用户用工号，c端用推荐码）
	 * @return recommendCode
	 */
	public String getRecommendCode() {
		// Both kinds of code share one string field, so nothing here tells a job number from a
		// referral code.
		return recommendCode;
	}
	
	/**
	 * 获取用户名即手机号
	 * @return userName
	 */
	public String getUserName() {
		return userName;
	}
	
	/**
	 * 获取验证码
	 * @return verifyCode
	 */
	public String getVerifyCode() {
		return verifyCode;
	}
	
	/**
	 * 设置密码
	 * @param password
	 */
	@Override
	public void setPassword(String password) {
		// Writes only this class's own field and does not call the parent setter.
		this.password = password;
	}
	
	/**
	 * 设置推荐代码（代理用户用工号，c端用推荐码）
	 * @param recommendCode
	 */
	public void setRecommendCode(String recommendCode) {
		this.recommendCode = recommendCode;
	}
	
	/**
	 * 设置用户名即手机号
	 * @param userName
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	/**
	 * 设置验证码
	 * @param verifyCode
	 */
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}


}
