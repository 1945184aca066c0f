/*
 * Holds one bank account record as fourteen private String fields: bank, account, certificate,
 * province, city and area data. Each field is read and written only through its own getter and
 * setter, and the class is Serializable so an instance can be written out whole. No constructor is
 * declared, so the implicit one leaves every field null until a setter runs. Setters store the
 * value as given, with no trimming, format or null check, and no field is derived from another.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

/**
 * 账号信息
 * 
 */
public class AccountInfo implements Serializable {

	/**
	 * 银行名称
	 */
	private String bankName;

	/**
	 * 银行编码
	 */
	private String bankCode;

	/**
	 * 银行账号
	 */
	private String bankAccount;

	/**
	 * 账户类型
	 */
	private String accountType;

	/**
	 * 账户类型编码
	 */
	private String accountTypeCode;

	/**
	 * 账户名称
	 */
	private String accountName;

	/**
	 * 证件类型
	 */
	private String certiType;

	/**
	 * 证件类型描述
	 */
	private String certiTypeDesc;

	/**
	 * 证件号码
	 */
	private String certiCode;

	/**
	 * 省份
	 */
	private String bankProvince;

	/**
	 * 省份编码
	 */
	private String bankProvinceCode;

	/**
	 * 城市名
	 */
	private String bankCity;

	/**
	 * 城市名编码
	 */
	private String bankCityCode;

	/**
	 * 地区标识
	 */
	private String areaId;

	/**
	 * Getters and setters are ordered alphabetically by field, not in field order, and each getter
	 * returns the stored String unchanged, null included.
	 */
	public String getAccountName() {
		return accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getAccountTypeCode() {
		return accountTypeCode;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public String getBankCity() {
		return bankCity;
	}

	public String getBankCityCode() {
		return bankCityCode;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBankProvince() {
		return bankProvince;
	}

	public String getBankProvinceCode() {
		return bankProvinceCode;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public String getCertiType() {
		return certiType;
	}

	public String getCertiTypeDesc() {
		return certiTypeDesc;
	}

	/**
	 * Each name field and its code field, such as bankProvince and bankProvinceCode or bankCity
	 * and bankCityCode, are set on their own. Nothing here keeps a name matched to its code, so a
	 * caller that changes one must also set the other.
	 */
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setAccountTypeCode(String accountTypeCode) {
		this.accountTypeCode = accountTypeCode;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	public void setBankCityCode(String bankCityCode) {
		this.bankCityCode = bankCityCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankProvince(String bankProvince) {
		this.bankProvince = bankProvince;
	}

	public void setBankProvinceCode(String bankProvinceCode) {
		this.bankProvinceCode = bankProvinceCode;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public void setCertiTypeDesc(String certiTypeDesc) {
		this.certiTypeDesc = certiTypeDesc;
	}

}
