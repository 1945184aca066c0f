/*
 * Carries one insured person's certificate, name, nationality, marital status, phones, email,
 * employer and home, work and contact address data as twenty-seven private String fields with
 * plain accessors. The class is Serializable so an instance can be written out whole. The implicit
 * constructor leaves each field null, and each setter stores its argument unchanged with no
 * validation. Field names and types line up one to one with ApplicantVO, so data can be moved
 * between the two field by field.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

/**
 * Neither equals nor hashCode is overridden, so instances compare by identity, and two objects
 * with equal fields are not equal to each other.
 */
public class InsuredVO implements Serializable {

	/**
	 * 证件类型
	 */
	private String certiType;

	/**
	 * 证件号码
	 */
	private String certiNo;

	/**
	 * 被保人姓名
	 */
	private String name;

	/**
	 * 国籍ID
	 */
	private String nationalityId;

	/**
	 * 国籍描述
	 */
	private String nationalityDesc;

	/**
	 * 婚姻状况ID
	 */
	private String marriageId;

	/**
	 * 婚姻状况描述
	 */
	private String marriageDesc;

	/**
	 * 被保人居住地址
	 */
	private String homeAddress;

	/**
	 * 被保人居住地址省
	 */
	private String homeAddressP;

	/**
	 * 被保人居住地址地级市
	 */
	private String homeAddressC;

	/**
	 * 被保人居住地址区/县
	 */
	private String homeAddressD;

	/**
	 * 被保人居住地址详细信息
	 */
	private String homeAddressDetail;

	/**
	 * 被保人单位地址
	 */
	private String comAddress;

	/**
	 * 被保人单位地址详细信息
	 */
	private String comAddressDetail;

	/**
	 * 被保人通讯地址
	 */
	private String contactAddress;

	/**
	 * 被保人通讯地址省
	 */
	private String contactAddressP;

	/**
	 * 被保人通讯地址地级市
	 */
	private String contactAddressC;

	/**
	 * 被保人通讯地址区/县
	 */
	private String contactAddressD;

	/**
	 * 被保人通讯地址详细信息
	 */
	private String contactAddressDetail;

	/**
	 * 籍贯
	 */
	private String nativeAdress;

	/**
	 * 家庭电话
	 */
	private String homePhone;

	/**
	 * 单位名称
	 */
	private String comName;

	/**
	 * 被保人手机号码
	 */
	private String mobile;

	/**
	 * 被保人电子邮箱
	 */
	private String email;

	/**
	 * 居住地邮政编码
	 */
	private String homeZipCode;

	/**
	 * 单位邮政编码
	 */
	private String comZipCode;

	/**
	 * 被保人通讯地址邮政编码
	 */
	private String contactZipCode;

	/**
	 * Getters are listed alphabetically and return each stored String untouched, so a field never
	 * set comes back as null, not as an empty string.
	 */
	public String getCertiNo() {
		return certiNo;
	}

	public String getCertiType() {
		return certiType;
	}

	/**
	 * Only the whole work address and its detail are held. There is no province, city or district
	 * split as there is for the home and contact addresses.
	 */
	public String getComAddress() {
		return comAddress;
	}

	public String getComAddressDetail() {
		return comAddressDetail;
	}

	public String getComName() {
		return comName;
	}

	public String getComZipCode() {
		return comZipCode;
	}

	/**
	 * contactAddress is independent of contactAddressP, contactAddressC, contactAddressD and
	 * contactAddressDetail. Nothing here joins the parts or splits the whole, so both forms must
	 * be filled by the caller if both are needed.
	 */
	public String getContactAddress() {
		return contactAddress;
	}

	public String getContactAddressC() {
		return contactAddressC;
	}

	public String getContactAddressD() {
		return contactAddressD;
	}

	public String getContactAddressDetail() {
		return contactAddressDetail;
	}

	public String getContactAddressP() {
		return contactAddressP;
	}

	/**
	 * Zip codes are Strings, so leading zeros are kept as written, and nothing checks their length
	 * or that they contain only digits.
	 */
	public String getContactZipCode() {
		return contactZipCode;
	}

	public String getEmail() {
		return email;
	}

	public String getHomeAddress() {
		return homeAddress;
	}

	public String getHomeAddressC() {
		return homeAddressC;
	}

	public String getHomeAddressD() {
		return homeAddressD;
	}

	public String getHomeAddressDetail() {
		return homeAddressDetail;
	}

	public String getHomeAddressP() {
		return homeAddressP;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public String getHomeZipCode() {
		return homeZipCode;
	}

	/**
	 * marriageDesc is not looked up from marriageId, nor nationalityDesc from nationalityId. Each
	 * pair must be set together by whoever fills this object.
	 */
	public String getMarriageDesc() {
		return marriageDesc;
	}

	public String getMarriageId() {
		return marriageId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getNationalityDesc() {
		return nationalityDesc;
	}

	public String getNationalityId() {
		return nationalityId;
	}

	public String getNativeAdress() {
		return nativeAdress;
	}

	/**
	 * Every setter overwrites the previous value with whatever is passed, null or empty included,
	 * so setting a field to null clears it.
	 */
	public void setCertiNo(String certiNo) {
		this.certiNo = certiNo;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}

	public void setComAddressDetail(String comAddressDetail) {
		this.comAddressDetail = comAddressDetail;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public void setComZipCode(String comZipCode) {
		this.comZipCode = comZipCode;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public void setContactAddressC(String contactAddressC) {
		this.contactAddressC = contactAddressC;
	}

	public void setContactAddressD(String contactAddressD) {
		this.contactAddressD = contactAddressD;
	}

	public void setContactAddressDetail(String contactAddressDetail) {
		this.contactAddressDetail = contactAddressDetail;
	}

	public void setContactAddressP(String contactAddressP) {
		this.contactAddressP = contactAddressP;
	}

	public void setContactZipCode(String contactZipCode) {
		this.contactZipCode = contactZipCode;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHomeAddress(String homeAddress) {
		this.homeAddress = homeAddress;
	}

	public void setHomeAddressC(String homeAddressC) {
		this.homeAddressC = homeAddressC;
	}

	public void setHomeAddressD(String homeAddressD) {
		this.homeAddressD = homeAddressD;
	}

	public void setHomeAddressDetail(String homeAddressDetail) {
		this.homeAddressDetail = homeAddressDetail;
	}

	public void setHomeAddressP(String homeAddressP) {
		this.homeAddressP = homeAddressP;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public void setHomeZipCode(String homeZipCode) {
		this.homeZipCode = homeZipCode;
	}

	public void setMarriageDesc(String marriageDesc) {
		this.marriageDesc = marriageDesc;
	}

	public void setMarriageId(String marriageId) {
		this.marriageId = marriageId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNationalityDesc(String nationalityDesc) {
		this.nationalityDesc = nationalityDesc;
	}

	public void setNationalityId(String nationalityId) {
		this.nationalityId = nationalityId;
	}

	public void setNativeAdress(String nativeAdress) {
		this.nativeAdress = nativeAdress;
	}

}
