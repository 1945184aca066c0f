/*
 * Response object that carries the data for one policy service item: applicant and insured
 * details, bank, account and account-type lists, cost, product premium figures, questionnaire
 * questions and image records. It extends AbstractResponseVO and implements Serializable. It holds
 * only plain properties with getters and setters and no logic. Every field is a reference type, so
 * any field left unset reads back as null.
 */
package com.talrolix.misp.csp.ps.vo;

import com.talrolix.misp.csp.product.vo.QuestionVO;
import com.talrolix.misp.pub.vo.AccountTypeVO;
import com.talrolix.misp.pub.vo.BankVO;
import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取服务项相关信息返回对象
 *
 */
public class PsDataResponseVO extends AbstractResponseVO implements Serializable {
	
	/**
	 * Single account record, separate from accountInfoList below; nothing here keeps the two
	 * consistent, so callers read whichever one the service filled.
	 */
	private AccountInfo accountInfo;
	private List<AccountInfo> accountInfoList;
	/**
	 * Applicant email and real name are kept as plain strings alongside the appnt object; neither
	 * setter updates the other.
	 */
	private String appEmail;
    private String appRealName;
    /**投保人信息*/
    private ApplicantVO appnt;
    /** 银行数据*/
    private List<BankVO> bankList;
    /**
     * Declared as the concrete ArrayList, not List, so getCauses and setCauses require an
     * ArrayList and any other List implementation will not compile against them.
     */
    private ArrayList<PsCause> causes;
    /**退保时，所需金额*/
    private String cost;
    /**退保对象信息*/
    private PsDataDetailVO detailVO;
    /**
     * Plain insurance name strings, with no link in this class to policyCodeList or any other list
     * by position.
     */
    private List<String> insuranceNames;
    /**被保人信息*/
    private InsuredVO insured;
    private List<InvestAccountInfo> investAccountList;
    /**
     * Kept as a raw String exactly as it was set; this class does not interpret it.
     */
    private String oldSendType;
    /**
     * Holds PagerVO items, the same element type that PsPagerRequestVO and PsPagerVO carry in
     * their pagerList.
     */
    private List<PagerVO> paperList;
    /**
     * A single policy code next to a list of codes; the class enforces no relation between them.
     */
    private String policyCode;
    private List<String> policyCodeList;
    /**
     * Nested premium breakdown; see PsProductInfoVO for its mix of long, Long and String amounts.
     */
    private PsProductInfoVO psProductInfoVO;
    /**
     * Questions as QuestionVO; the submit request PsPagerRequestVO carries answers as a separate
     * QuestionAnswerVO list.
     */
    private List<QuestionVO> questionList;
    /**投被保人是否为同一个人*/
    private String samePerson;
    private String serviceId;
    private String serviceName;
    /**
     * List of PersonalPolicy entries, stored and returned as given.
     */
    private List<PersonalPolicy> syncPolicyApp;
    private List<AccountTypeVO> typeList;
	
	public AccountInfo getAccountInfo() {
		return accountInfo;
	}
	public List<AccountInfo> getAccountInfoList() {
		return accountInfoList;
	}
	public String getAppEmail() {
		return appEmail;
	}
	public String getAppRealName() {
		return appRealName;
	}
	public ApplicantVO getAppnt() {
		return appnt;
	}
	public List<BankVO> getBankList() {
		return bankList;
	}
	public ArrayList<PsCause> getCauses() {
		return causes;
	}
	public String getCost() {
		return cost;
	}
	public PsDataDetailVO getDetailVO() {
		return detailVO;
	}
	public List<String> getInsuranceNames() {
		return insuranceNames;
	}
	public InsuredVO getInsured() {
		return insured;
	}
	public List<InvestAccountInfo> getInvestAccountList() {
		return investAccountList;
	}
	public String getOldSendType() {
		return oldSendType;
	}
	public List<PagerVO> getPaperList() {
		return paperList;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public List<String> getPolicyCodeList() {
		return policyCodeList;
	}
	public PsProductInfoVO getPsProductInfoVO() {
		return psProductInfoVO;
	}
	public List<QuestionVO> getQuestionList() {
		return questionList;
	}
	public String getSamePerson() {
		return samePerson;
	}
	public String getServiceId() {
		return serviceId;
	}
	public String getServiceName() {
		return serviceName;
	}
	public List<PersonalPolicy> getSyncPolicyApp() {
		return syncPolicyApp;
	}
	public List<AccountTypeVO> getTypeList() {
		return typeList;
	}
	/**
	 * Every setter stores the given reference directly, so later changes the caller makes to a
	 * passed list or object show through this response.
	 */
	public void setAccountInfo(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}
	public void setAccountInfoList(List<AccountInfo> accountInfoList) {
		this.accountInfoList = accountInfoList;
	}
	public void setAppEmail(String appEmail) {
		this.appEmail = appEmail;
	}
	public void setAppRealName(String appRealName) {
		this.appRealName = appRealName;
	}
	public void setAppnt(ApplicantVO appnt) {
		this.appnt = appnt;
	}
	public void setBankList(List<BankVO> bankList) {
		this.bankList = bankList;
	}
	public void setCauses(ArrayList<PsCause> causes) {
		this.causes = causes;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	public void setDetailVO(PsDataDetailVO detailVO) {
		this.detailVO = detailVO;
	}
	public void setInsuranceNames(List<String> insuranceNames) {
		this.insuranceNames = insuranceNames;
	}
	public void setInsured(InsuredVO insured) {
		this.insured = insured;
	}
	public void setInvestAccountList(List<InvestAccountInfo> investAccountList) {
		this.investAccountList = investAccountList;
	}
	public void setOldSendType(String oldSendType) {
		this.oldSendType = oldSendType;
	}
	public void setPaperList(List<PagerVO> paperList) {
		this.paperList = paperList;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyCodeList(List<String> policyCodeList) {
		this.policyCodeList = policyCodeList;
	}
	public void setPsProductInfoVO(PsProductInfoVO psProductInfoVO) {
		this.psProductInfoVO = psProductInfoVO;
	}
	public void setQuestionList(List<QuestionVO> questionList) {
		this.questionList = questionList;
	}
	public void setSamePerson(String samePerson) {
		this.samePerson = samePerson;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public void setSyncPolicyApp(List<PersonalPolicy> syncPolicyApp) {
		this.syncPolicyApp = syncPolicyApp;
	}
	public void setTypeList(List<AccountTypeVO> typeList) {
		this.typeList = typeList;
	}
}
