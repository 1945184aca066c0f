/*
 * Request bean for a bank deduction on one policy. It carries bank account details, the deduction
 * mode, the periods to pay, a contact telephone and a verification code. Every field is null until
 * set and is stored as given, so checks for required values and formats fall to the code that
 * consumes the request.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.util.List;

/**
 * @功能：银行扣款请求
 *
 */
public class RenewBankPayRequestVO extends AbstractRequestVO {
	
	private String accountType; // 账号类型
	private String bankAccount; // 银行账号
	private String bankArea; // 地区
	private String bankCode; // 银行代码
	private String bankName; // 银行名字
	private String payMode; // 扣款方式
	/**
	 * The setter keeps the caller's list reference rather than a copy, so later edits to that list
	 * change this request. Null means no periods were supplied, which is not the same as an empty
	 * list.
	 */
	private List<String> payPeriods; // 缴纳保费期数
	private String policyCode; // 保单号
	private String telephone; // 电话
	private String verifyCode; // 验证码
	
	
	public String getAccountType() {
		return accountType;
	}
	public String getBankAccount() {
		return bankAccount;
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
	
	public String getPayMode() {
		return payMode;
	}
	public List<String> getPayPeriods() {
		return payPeriods;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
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

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public void setPayPeriods(List<String> payPeriods) {
		this.payPeriods = payPeriods;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}


}
