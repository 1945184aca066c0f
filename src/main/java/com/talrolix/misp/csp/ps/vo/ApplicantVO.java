/*
 * Carries one applicant's certificate, name, nationality, marital status, phones, email, employer
 * and three groups of address data as twenty-seven private String fields behind plain getters and
 * setters. The class is Serializable so an instance can travel whole. Every field starts null
 * through the implicit constructor, and each setter stores its argument unchanged, so an instance
 * holds exactly what the caller put in. Its field names and types match InsuredVO one to one, so
 * copying between the two field by field needs no renaming.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

/**
 * No constructor, equals or hashCode is declared, so two instances holding the same values are
 * still different objects to equals, hash-based collections and comparisons.
 */
public class ApplicantVO implements Serializable {
	/**
	 * 证件类型
	 */
	private String certiType;

	/**
	 * 证件号码
	 */
	private String certiNo;

	/**
	 * 客户姓名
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
	 * 客户居住地址
	 */
	private String homeAddress;

	/**
	 * 客户居住地址省
	 */
	private String homeAddressP;

	/**
	 * 客户居住地址地级市
	 */
	private String homeAddressC;

	/**
	 * 客户居住地址区/县
	 */
	private String homeAddressD;

	/**
	 * 客户居住地址详细信息
	 */
	private String homeAddressDetail;

	/**
	 * 单位地址
	 */
	private String comAddress;

	/**
	 * 单位地址详细信息
	 */
	private String comAddressDetail;

	/**
	 * 客户通讯地址
	 */
	private String contactAddress;

	/**
	 * 客户通讯地址省
	 */
	private String contactAddressP;

	/**
	 * 客户通讯地址地级市
	 */
	private String contactAddressC;

	/**
	 * 客户通讯地址区/县
	 */
	private String contactAddressD;

	/**
	 * 客户通讯地址详细信息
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
	 * 客户手机号码
	 */
	private String mobile;

	/**
	 * 客户邮箱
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
	 * 客户通讯地址邮政编码
	 */
	private String contactZipCode;

	/**
	 * Getters follow alphabetical order by field and return the stored String as is, so a field
	 * never set reads as null rather than an empty string.
	 */
	public String getCertiNo() {
		return certiNo;
	}

	public String getCertiType() {
		return certiType;
	}

	/**
	 * The work address has only a whole form and a detail form. Home and contact addresses also
	 * have province, city and district parts.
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
	 * Zip codes are kept as text, so any leading zeros survive, but nothing checks their length or
	 * that they are digits.
	 */
	public String getContactZipCode() {
		return contactZipCode;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * homeAddress is not built from homeAddressP, homeAddressC, homeAddressD or homeAddressDetail,
	 * and the same holds for contactAddress and its parts. A caller that sets one form must keep
	 * the others consistent itself.
	 */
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
	 * marriageId and marriageDesc are separate fields that nothing here keeps in step, so a reader
	 * needing the text cannot assume it was filled just because the ID was.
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

	/**
	 * nationalityId and nationalityDesc, like the marriage pair, are set independently, and no
	 * lookup from ID to description happens in this class.
	 */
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
	 * Setters accept null and empty strings alike and overwrite the prior value. There is no
	 * partial-update logic, so setting a field to null clears it.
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
