/*
 * Summarises profit across finance policies: overall amount, total profit, yesterday's profit, a
 * policy count and a per-policy list of PolicyProfitDetailVO. financePolicyCount is a separate int
 * with its own setter, so nothing here keeps it equal to the list size, and it reads 0 if unset.
 */
package com.talrolix.misp.csp.order.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class PolicyProfitResponseVO extends AbstractResponseVO {
	/** 总投资金额*/
	private String totalAmount;
	/** 总收益*/
	private String totalProfit;
	/** 昨日总收益*/
	private String yestodayProfit;
	/** 理财保单数量*/
	private int financePolicyCount;
	/** 保单收益列表*/
	private List<PolicyProfitDetailVO> policyProfits;
	
	/**
	 * The totals are strings set directly and are not computed from the per-policy list here.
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
	public String getYestodayProfit() {
		return yestodayProfit;
	}
	public void setYestodayProfit(String yestodayProfit) {
		this.yestodayProfit = yestodayProfit;
	}
	public int getFinancePolicyCount() {
		return financePolicyCount;
	}
	public void setFinancePolicyCount(int financePolicyCount) {
		this.financePolicyCount = financePolicyCount;
	}
	public List<PolicyProfitDetailVO> getPolicyProfits() {
		return policyProfits;
	}
	public void setPolicyProfits(List<PolicyProfitDetailVO> policyProfits) {
		this.policyProfits = policyProfits;
	}
}
