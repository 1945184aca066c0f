/*
 * Response for a single premium payment on one policy: amounts, payment date, period, applicant
 * and the assigned service contact. The class only holds values, and none of its amounts is
 * computed from the others. Any relation between the paid amount, bonus, balance and the main and
 * rider amounts must come from whoever fills the object.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * @功能：保单单笔缴费信息查询
 *
 */
public class RenewBillPayDetailResponseVO extends AbstractResponseVO {
	
	
	/**
	 * Every BigDecimal field here starts null rather than zero, so sums over them must handle a
	 * missing value. Compare with compareTo, since equals treats 50.0 and 50.00 as unequal.
	 */
	private java.math.BigDecimal actualPrem; // 实缴保费
	private String appntName; // 投保人姓名
	private java.math.BigDecimal bonusPrem; // 账户红利
	private java.math.BigDecimal leavingMoney; // 账户余额
	private java.math.BigDecimal mainSumPrem; // 主险保额
	/**
	 * A String date; no format is enforced here, as with every date in this package.
	 */
	private String payDate; // 续期缴费日期
	private java.math.BigDecimal payPersonPrem; // 缴费金额
	private String policyCode; // 保单号
	/**
	 * A String period, so lexical order puts "12" before "2".
	 */
	private String policyPeriod;// 期数
	/**
	 * Service name and phone are set independently, so either one may be null.
	 */
	private String serviceName;//服务人员名字
	private String servicePhone;//服务人员电话
	private java.math.BigDecimal subSumPrem; // 附加险金额
	
	public java.math.BigDecimal getActualPrem() {
		return actualPrem;
	}
	public String getAppntName() {
		return appntName;
	}
	public java.math.BigDecimal getBonusPrem() {
		return bonusPrem;
	}
	public java.math.BigDecimal getLeavingMoney() {
		return leavingMoney;
	}
	public java.math.BigDecimal getMainSumPrem() {
		return mainSumPrem;
	}
	public String getPayDate() {
		return payDate;
	}
	public java.math.BigDecimal getPayPersonPrem() {
		return payPersonPrem;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public String getPolicyPeriod() {
		return policyPeriod;
	}
	public String getServiceName() {
		return serviceName;
	}
	public String getServicePhone() {
		return servicePhone;
	}
	public java.math.BigDecimal getSubSumPrem() {
		return subSumPrem;
	}
	public void setActualPrem(java.math.BigDecimal actualPrem) {
		this.actualPrem = actualPrem;
	}
	public void setAppntName(String appntName) {
		this.appntName = appntName;
	}
	public void setBonusPrem(java.math.BigDecimal bonusPrem) {
		this.bonusPrem = bonusPrem;
	}
	public void setLeavingMoney(java.math.BigDecimal leavingMoney) {
		this.leavingMoney = leavingMoney;
	}
	public void setMainSumPrem(java.math.BigDecimal mainSumPrem) {
		this.mainSumPrem = mainSumPrem;
	}
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	public void setPayPersonPrem(java.math.BigDecimal payPersonPrem) {
		this.payPersonPrem = payPersonPrem;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public void setPolicyPeriod(String policyPeriod) {
		this.policyPeriod = policyPeriod;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	public void setSubSumPrem(java.math.BigDecimal subSumPrem) {
		this.subSumPrem = subSumPrem;
	}
	



}
