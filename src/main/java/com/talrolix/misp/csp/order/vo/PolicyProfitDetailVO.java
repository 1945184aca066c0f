/*
 * Holds profit figures for a single policy as a plain object with no base class; it is the element
 * type of the policyProfits list in PolicyProfitResponseVO. It carries the same eight fields as
 * PolicyProfitDetailResponseVO, all strings except the primitive long policyId.
 */
package com.talrolix.misp.csp.order.vo;

public class PolicyProfitDetailVO {
	/** 总投资金额*/
	private String totalAmount;
	/** 总收益*/
	private String totalProfit;
	/** 收益率*/
	private String profitRate;
	/** 昨日收益*/
	private String yestodayProfit;
	/** 周收益*/
	private String weekProfit;
	/** 月收益*/
	private String monthProfit;
	/** 保单号*/
	private String policyCode;
	/** 保单id*/
	private long policyId;
	/**
	 * Returns the stored text as is; no numeric check ties totalProfit or profitRate to this
	 * amount.
	 */
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getTotalProfit() {
		return totalProfit;
	}
	public void setTotalProfit(String totalProfit) {
		this.totalProfit = totalProfit;
	}
	public String getProfitRate() {
		return profitRate;
	}
	public void setProfitRate(String profitRate) {
		this.profitRate = profitRate;
	}
	public String getYestodayProfit() {
		return yestodayProfit;
	}
	public void setYestodayProfit(String yestodayProfit) {
		this.yestodayProfit = yestodayProfit;
	}
	public String getWeekProfit() {
		return weekProfit;
	}
	public void setWeekProfit(String weekProfit) {
		this.weekProfit = weekProfit;
	}
	public String getMonthProfit() {
		return monthProfit;
	}
	public void setMonthProfit(String monthProfit) {
		this.monthProfit = monthProfit;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	/**
	 * Reads 0 when the id was never set.
	 */
	public long getPolicyId() {
		return policyId;
	}
	public void setPolicyId(long policyId) {
		this.policyId = policyId;
	}
}
