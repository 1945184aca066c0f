/*
 * Represents one row of submitted application data as eleven String fields and one boolean flag,
 * behind plain getters and setters, and Serializable so it can be sent whole. Every String starts
 * null and the flag starts false until set.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

/**
 * 保全受理提交信息列表查询输出参数
 *
 */
public class ApplyInfo implements Serializable {

	/**
	 * 保全编号
	 */
	private String applyId;
	
	/**
	 * 申请日期
	 */
	private String applyDate;
	
	/**
	 * 保单编号
	 */
	private String policyCode;
	
	/**
	 * 证件类型
	 */
	private String certiType;
	
	/**
	 * 证件号码
	 */
	private String certiCode;
	
	/**
	 * 投保人姓名
	 */
	private String applyName;

	/**
	 * 保全项目
	 */
	private String psName;
	
	/**
	 * 保全项目生效日
	 */
	private String validateTime;
	
	/**
	 * 保全状态描述
	 */
	private String statusDesc;
	
	/**
	 * 保全变更状态
	 */
	private String changeStatus;
	
	/**
	 * 手续费
	 */
	private String feeAmount;
	
	/**
	 * 申请受理书下载标志
	 * true : 已下载
	 * false : 未下载
	 */
	private boolean applyDownFlag;

	/**
	 * applyDate and validateTime are plain Strings, so this class does no parsing or format
	 * checking, and any comparison made on them compares text, not time.
	 */
	public String getApplyDate() {
		return applyDate;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getApplyName() {
		return applyName;
	}

	public String getCertiCode() {
		return certiCode;
	}

	public String getCertiType() {
		return certiType;
	}

	public String getChangeStatus() {
		return changeStatus;
	}

	/**
	 * feeAmount is text as well, so a caller must parse it before any arithmetic.
	 */
	public String getFeeAmount() {
		return feeAmount;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public String getPsName() {
		return psName;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public String getValidateTime() {
		return validateTime;
	}

	/**
	 * applyDownFlag is a primitive boolean, so it reads false until setApplyDownFlag(true) is
	 * called and can never be null, unlike the String fields. Its getter follows the JavaBeans
	 * is-prefix for booleans.
	 */
	public boolean isApplyDownFlag() {
		return applyDownFlag;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public void setApplyDownFlag(boolean applyDownFlag) {
		this.applyDownFlag = applyDownFlag;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public void setCertiCode(String certiCode) {
		this.certiCode = certiCode;
	}

	public void setCertiType(String certiType) {
		this.certiType = certiType;
	}

	public void setChangeStatus(String changeStatus) {
		this.changeStatus = changeStatus;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public void setPsName(String psName) {
		this.psName = psName;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public void setValidateTime(String validateTime) {
		this.validateTime = validateTime;
	}
}
