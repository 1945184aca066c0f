/*
 * Holds the applicant's personal details for a renewal as a mutable, serializable bean. Every
 * field is a String that starts null. Each getter returns its field as stored, and each setter
 * replaces it with no checks, so nothing here validates or normalizes input. Dates, certificate
 * type, sex and job stay plain text in whatever format the producer supplies.
 */
package com.talrolix.misp.csp.renew.vo;

import java.io.Serializable;

/**
 * @功能：续期 投保人信息
 *
 */
public class ApplicantVO implements Serializable{
	/**
	 * Kept as text, like the birthday, so two end dates must be parsed before comparing them.
	 * Lexical order matches date order only when both share one fixed-width layout such as
	 * yyyyMMdd.
	 */
	private String appntCertiEndDate;//投保人证件有效期
	private String appntAddressDetail;//详细地址
	private String appntAddressProvince;//省份
	private String appntBirthday;//生日
	private String appntCertiNo;//证件号码
	private String appntCertiType;//证件类型
	private String appntJob;//职业
	private String appntName;//姓名
	private String appntPhone;//联系电话
	private String appntSex;//性别
	
	public String getAppntAddressDetail() {
		return appntAddressDetail;
	}
	public String getAppntAddressProvince() {
		return appntAddressProvince;
	}
	public String getAppntBirthday() {
		return appntBirthday;
	}
	public String getAppntCertiEndDate() {
		return appntCertiEndDate;
	}
	public String getAppntCertiNo() {
		return appntCertiNo;
	}
	public String getAppntCertiType() {
		return appntCertiType;
	}

	public String getAppntJob() {
		return appntJob;
	}
	public String getAppntName() {
		return appntName;
	}
	public String getAppntPhone() {
		return appntPhone;
	}
	public String getAppntSex() {
		return appntSex;
	}
	public void setAppntAddressDetail(String appntAddressDetail) {
		this.appntAddressDetail = appntAddressDetail;
	}
	public void setAppntAddressProvince(String appntAddressProvince) {
		this.appntAddressProvince = appntAddressProvince;
	}
	public void setAppntBirthday(String appntBirthday) {
		this.appntBirthday = appntBirthday;
	}
	public void setAppntCertiEndDate(String appntCertiEndDate) {
		this.appntCertiEndDate = appntCertiEndDate;
	}
	public void setAppntCertiNo(String appntCertiNo) {
		this.appntCertiNo = appntCertiNo;
	}
	public void setAppntCertiType(String appntCertiType) {
		this.appntCertiType = appntCertiType;
	}

	public void setAppntJob(String appntJob) {
		this.appntJob = appntJob;
	}
	public void setAppntName(String appntName) {
		this.appntName = appntName;
	}
	public void setAppntPhone(String appntPhone) {
		this.appntPhone = appntPhone;
	}
	public void setAppntSex(String appntSex) {
		this.appntSex = appntSex;
	}
}
