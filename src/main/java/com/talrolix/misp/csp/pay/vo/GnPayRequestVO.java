/*
 * Carries the input for a payment request, which ties an order number to a phone number, a
 * verification code and bank account details through plain getters and setters. The account
 * details are type, bank name, bank code, card number, province, city and area. It extends
 * AbstractRequestVO, so any fields or handling that base class defines come with these.
 */
package com.talrolix.misp.csp.pay.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class GnPayRequestVO extends AbstractRequestVO {
	
	/**
	 * 订单号
	 */
	private long orderId;
	/**
	 * 验证码
	 */
	private String verifyCode;
	/**
	 * 手机号
	 */
	private String telephone;
	/**
	 * 账户类型
	 */
	private String accountType;
	/**
	 * 银行名称
	 */
	private String bankName;
	/**
	 * 银卡区域
	 */
	private String bankArea;
	/**
	 * 银行卡号
	 */
	private String accountNo;
	/**
	 * 银行卡城市
	 */
	private String city;
	/**
	 * 银行卡省
	 */
	private String province;
	/**
	 * 银行code
	 */
	private String bankCode;
	
	public String getAccountNo() {
		return accountNo;
	}
	public String getAccountType() {
		return accountType;
	}
	public String getBankArea() {
		return bankArea;
	}
	public String getBankCode() {
		return bankCode;
	}
	public String getBankName() {
		return bankName;
	}
	public String getCity() {
		return city;
	}
	/**
	 * orderId is a primitive long, so a request that never sets it reads 0 here rather than null.
	 * Callers cannot tell a missing order number from order 0.
	 */
	public long getOrderId() {
		return orderId;
	}
	public String getProvince() {
		return province;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setBankArea(String bankArea) {
		this.bankArea = bankArea;
	}
	
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
