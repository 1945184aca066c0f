/*
 * Serializable data holder for one agent's record: codes and ids, real name, birthday,
 * certificate, department and organ, contact details, grade, qualification, state, and the
 * yinFuId, yingFu, yingYeBu and yingYeBuId values. Each field has a plain getter and setter with
 * no checks. AgentInfoResponseVO carries one instance in a response.
 */
package com.talrolix.misp.csp.agent.vo;

import java.io.Serializable;
import java.util.Date;

public class AgentVO implements Serializable {

	private String agentCode;
	/**
	 * This is a primitive long, so an agent whose id was never set reads as 0 rather than null.
	 */
	private long agentId;
	private String agentRealName;
	private Date birthday;
	private String branchId;
	private String certiCode;
	/**
	 * Unlike agentId, this is a boxed Long, so the certificate type can be null. certiTypeName
	 * holds its display text and is set separately, with nothing keeping the two in step.
	 */
	private Long certiType;
	private String certiTypeName;
	private String deptId;
	private String deptName;
	private String email;
	/**
	 * gender and genderName are set independently, and nothing here checks that the name matches
	 * the code.
	 */
	private String gender;
	private String genderName;
	private String gradeId;
	private String organId;
	private String organName;
	private String phone;
	private String qualificationId;
	/**
	 * State is a free-form string, and no values are checked here.
	 */
	private String state;
	private String yinFuId;
	private String yingFu;
	private String yingYeBu;
	private String yingYeBuId;

	public String getAgentCode() {
		return agentCode;
	}

	public long getAgentId() {
		return agentId;
	}

	public String getAgentRealName() {
		return agentRealName;
	}

	public Date getBirthday() {
		return birthday;
	}

	public String getBranchId() {
		return branchId;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public Long getCertiType() {
		return certiType;
	}

	public String getCertiTypeName() {
		return certiTypeName;
	}

	public String getDeptId() {
		return deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public String getGenderName() {
		return genderName;
	}

	public String getGradeId() {
		return gradeId;
	}

	public String getOrganId() {
		return organId;
	}

	public String getOrganName() {
		return organName;
	}

	public String getPhone() {
		return phone;
	}

	public String getQualificationId() {
		return qualificationId;
	}

	public String getState() {
		return state;
	}

	public String getYinFuId() {
		return yinFuId;
	}

	public String getYingFu() {
		return yingFu;
	}

	public String getYingYeBu() {
		return yingYeBu;
	}

	public String getYingYeBuId() {
		return yingYeBuId;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	/**
	 * The setter takes a primitive, so callers cannot pass null here; a missing id has to be
	 * turned into some number before the call.
	 */
	public void setAgentId(long agentId) {
		this.agentId = agentId;
	}

	public void setAgentRealName(String agentRealName) {
		this.agentRealName = agentRealName;
	}

	/**
	 * The caller's Date reference is stored as is, so later changes to that Date object show
	 * through getBirthday.
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setCertiType(Long certiType) {
		this.certiType = certiType;
	}

	public void setCertiTypeName(String certiTypeName) {
		this.certiTypeName = certiTypeName;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}

	public void setGradeId(String gradeId) {
		this.gradeId = gradeId;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public void setOrganName(String organName) {
		this.organName = organName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setQualificationId(String qualificationId) {
		this.qualificationId = qualificationId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setYinFuId(String yinFuId) {
		this.yinFuId = yinFuId;
	}

	public void setYingFu(String yingFu) {
		this.yingFu = yingFu;
	}

	public void setYingYeBu(String yingYeBu) {
		this.yingYeBu = yingYeBu;
	}

	public void setYingYeBuId(String yingYeBuId) {
		this.yingYeBuId = yingYeBuId;
	}

}
