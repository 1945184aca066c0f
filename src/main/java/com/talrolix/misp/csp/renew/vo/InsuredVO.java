/*
 * Holds the insured person's details for a renewal as a serializable bean of String fields. Each
 * field starts null and is stored exactly as given, with no parsing or validation. It mirrors the
 * applicant's fields and adds the relationship to the applicant, so the two objects are linked
 * only by whatever value the caller puts there.
 */
package com.talrolix.misp.csp.renew.vo;

import java.io.Serializable;

/**
 * @功能：续期 被保人信息
 *
 */
public class InsuredVO  implements Serializable{
	private String insuredBirthday; // 被保人生日
	private String insuredCertiEndDate; // 被保人证件有效期
	private String insuredCertiNo; // 被保人证件号码
	private String insuredCertiType; // 被保人证件类型
	private String insuredJob; // 被保人职业
	private String insuredName; // 被保人姓名
	private String insuredPhone; // 被保人电话
	private String insuredSex; // 被保人性别
	/**
	 * Stored as whatever text or code the caller sets. Nothing here checks it against the
	 * applicant data, so keeping it consistent with the matching ApplicantVO falls to the code
	 * that fills both objects.
	 */
	private String relaToAppnt; // 与投保人关系

	public String getInsuredBirthday() {
		return insuredBirthday;
	}
	public String getInsuredCertiEndDate() {
		return insuredCertiEndDate;
	}
	public String getInsuredCertiNo() {
		return insuredCertiNo;
	}
	public String getInsuredCertiType() {
		return insuredCertiType;
	}
	public String getInsuredJob() {
		return insuredJob;
	}
	public String getInsuredName() {
		return insuredName;
	}
	public String getInsuredPhone() {
		return insuredPhone;
	}
	public String getInsuredSex() {
		return insuredSex;
	}
	public String getRelaToAppnt() {
		return relaToAppnt;
	}
	public void setInsuredBirthday(String insuredBirthday) {
		this.insuredBirthday = insuredBirthday;
	}
	public void setInsuredCertiEndDate(String insuredCertiEndDate) {
		this.insuredCertiEndDate = insuredCertiEndDate;
	}
	public void setInsuredCertiNo(String insuredCertiNo) {
		this.insuredCertiNo = insuredCertiNo;
	}
	public void setInsuredCertiType(String insuredCertiType) {
		this.insuredCertiType = insuredCertiType;
	}
	public void setInsuredJob(String insuredJob) {
		this.insuredJob = insuredJob;
	}
	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	public void setInsuredPhone(String insuredPhone) {
		this.insuredPhone = insuredPhone;
	}
	public void setInsuredSex(String insuredSex) {
		this.insuredSex = insuredSex;
	}
	public void setRelaToAppnt(String relaToAppnt) {
		this.relaToAppnt = relaToAppnt;
	}
}
