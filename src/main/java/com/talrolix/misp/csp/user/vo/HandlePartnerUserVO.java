/*
 * Groups a user name, a certification code and a partner company code. Unlike most VOs here it
 * extends no base class, and it adds no behaviour.
 */
package com.talrolix.misp.csp.user.vo;

public class HandlePartnerUserVO {
	/**
	 * 用户名
	 */
	private String userName;
	/**
	 * 公司认证码
	 */
	private String certiCode;
	/**
	 * 合作伙伴代码
	 */
	private String companyCode;
	
	public String getCertiCode() {
		return certiCode;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
