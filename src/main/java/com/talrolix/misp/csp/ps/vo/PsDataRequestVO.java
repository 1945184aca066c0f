/*
 * Gathers what a change request carries: policy codes, a verification code, applicant, insured and
 * account objects from this package, synced policies, product change data, amounts and a send
 * type, alongside whatever AbstractRequestVO supplies. It only stores references, so objects and
 * lists passed to setters are the same ones getters return later. No field is checked or defaulted
 * beyond Java's null and zero.
 */
package com.talrolix.misp.csp.ps.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

import java.io.Serializable;
import java.util.List;

public class PsDataRequestVO extends AbstractRequestVO implements Serializable {
	private String serviceId;
	/**
	 * 保全项目标识
	 */
	private long productId;
	/**
	 * 验证码
	 */
	private String verifyCode;

	/**
	 * 保单编号
	 */
	private String policyCode;
	
	/**
	 * 批量保单编号
	 */
	private List<String> policyCodeList;

	private PsPagerVO psPagerVO;

	/**
	 * Held as a String rather than a boolean, so its values are whatever the caller sends, and
	 * nothing here maps them to true or false.
	 */
	private String isChangeAccout;
	/**
	 * 账户信息
	 */
	private AccountInfo AccountInfo;

	private String applyCeller;

	/**
	 * 受理投保人名称
	 */
	private String appRealName;
	/**
	 * 投保人信息
	 */
	private ApplicantVO appnt;

	/**
	 * 投保人和被保人是否相同
	 */
	private String samePerson;
	/**
	 * 费用
	 */
	private String cost;

	/**
	 * 被保人信息
	 */
	private InsuredVO insured;
	/**
	 * 同步变更的保单
	 */
	private List<PersonalPolicy> syncPolicyApp;

	/**
	 * 修改项目信息
	 */
	private PsProductInfoVO psProductInfoVO;

	/**
	 * 追加保费
	 */
	private long addPrem;
	
	/**
	 * 发送方式
	 */
	private String sendType;
	
	/**
	 * 原因ID
	 */
	private String causeId;
	
	public AccountInfo getAccountInfo() {
		return AccountInfo;
	}

	/**
	 * addPrem and productId are primitive longs, so an unset value reads as 0 and cannot be told
	 * apart from an explicit zero.
	 */
	public long getAddPrem() {
		return addPrem;
	}

	public String getAppRealName() {
		return appRealName;
	}

	public String getApplyCeller() {
		return applyCeller;
	}

	public ApplicantVO getAppnt() {
		return appnt;
	}

	/**
	 * getCause and getCauseId both return causeId, and setCause and setCauseId both write it, so
	 * the last setter called wins. For example, setCauseId("A") then setCause("B") leaves both
	 * getters returning "B".
	 */
	public String getCause() {
		return causeId;
	}

	public String getCauseId() {
		return causeId;
	}

	public String getCost() {
		return cost;
	}

	public InsuredVO getInsured() {
		return insured;
	}

	public String getIsChangeAccout() {
		return isChangeAccout;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public List<String> getPolicyCodeList() {
		return policyCodeList;
	}

	public long getProductId() {
		return productId;
	}

	public PsPagerVO getPsPagerVO() {
		return psPagerVO;
	}

	public PsProductInfoVO getPsProductInfoVO() {
		return psProductInfoVO;
	}

	public String getSamePerson() {
		return samePerson;
	}

	public String getSendType() {
		return sendType;
	}

	public String getServiceId() {
		return serviceId;
	}

	public List<PersonalPolicy> getSyncPolicyApp() {
		return syncPolicyApp;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	/**
	 * The field is named AccountInfo like its type, and in an assignment that name resolves to the
	 * field, so this line sets the field without needing this.
	 */
	public void setAccountInfo(AccountInfo accountInfo) {
		AccountInfo = accountInfo;
	}

	public void setAddPrem(long addPrem) {
		this.addPrem = addPrem;
	}

	public void setAppRealName(String appRealName) {
		this.appRealName = appRealName;
	}

	public void setApplyCeller(String applyCeller) {
		this.applyCeller = applyCeller;
	}

	public void setAppnt(ApplicantVO appnt) {
		this.appnt = appnt;
	}

	public void setCause(String cause) {
		this.causeId = cause;
	}

	public void setCauseId(String causeId) {
		this.causeId = causeId;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public void setInsured(InsuredVO insured) {
		this.insured = insured;
	}

	public void setIsChangeAccout(String isChangeAccout) {
		this.isChangeAccout = isChangeAccout;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public void setPolicyCodeList(List<String> policyCodeList) {
		this.policyCodeList = policyCodeList;
	}
	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setPsPagerVO(PsPagerVO psPagerVO) {
		this.psPagerVO = psPagerVO;
	}
	public void setPsProductInfoVO(PsProductInfoVO psProductInfoVO) {
		this.psProductInfoVO = psProductInfoVO;
	}
	public void setSamePerson(String samePerson) {
		this.samePerson = samePerson;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public void setSyncPolicyApp(List<PersonalPolicy> syncPolicyApp) {
		this.syncPolicyApp = syncPolicyApp;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
