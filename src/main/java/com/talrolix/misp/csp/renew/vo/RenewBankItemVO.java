/*
 * Describes one bank account for renewal deduction as a serializable bean of thirteen String
 * fields, all null until set. Account type, bank, area, province and city each appear as both a
 * code or ID and a display name. Nothing here derives one from the other, so a change to one half
 * of a pair must be made to the other half too.
 */
package com.talrolix.misp.csp.renew.vo;

import java.io.Serializable;

/**
 * @功能：银行卡信息
 *
 */
public class RenewBankItemVO implements Serializable{
	
	private String accountType; //账户类型代码
	private String accountTypeName; //账户类型
	/**
	 * Held apart from coreBankCode, with no mapping between the two in this bean. Callers must set
	 * whichever code their consumer reads.
	 */
	private String appBankCode; //应用端银行代码
	private String areaCode; //地区号码
	private String areaName; // 地区名字
	/**
	 * Held as a String so leading zeros survive; a numeric type would drop them.
	 */
	private String bankAccount; //银行账号
	private String bankCodeName; // 银行名字
	private String city; // 市
	private String cityId; //城市ID
	private String coreBankCode; //核心银行代码
	private String desc;//描述
	private String proId; //省份ID
	private String province;// 省
	
	
	
	public String getAccountType() {
		return accountType;
	}
	public String getAccountTypeName() {
		return accountTypeName;
	}
	public String getAppBankCode() {
		return appBankCode;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public String getBankCodeName() {
		return bankCodeName;
	}
	public String getCity() {
		return city;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCoreBankCode() {
		return coreBankCode;
	}
	public String getDesc() {
		return desc;
	}
	public String getProId() {
		return proId;
	}
	public String getProvince() {
		return province;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setAccountTypeName(String accountTypeName) {
		this.accountTypeName = accountTypeName;
	}
	public void setAppBankCode(String appBankCode) {
		this.appBankCode = appBankCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	public void setBankCodeName(String bankCodeName) {
		this.bankCodeName = bankCodeName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCoreBankCode(String coreBankCode) {
		this.coreBankCode = coreBankCode;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setProId(String proId) {
		this.proId = proId;
	}
	public void setProvince(String province) {
		this.province = province;
	}

}
