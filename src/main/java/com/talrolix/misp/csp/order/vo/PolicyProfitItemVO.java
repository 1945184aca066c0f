/*
 * Describes one profit entry with its amount, date, rate and type, all as strings, and is the
 * element type of the list in PolicyProfitListResponseVO. No number or date parsing happens here.
 */
package com.talrolix.misp.csp.order.vo;

public class PolicyProfitItemVO {
	private String profit;
	private String profitDate;
	private String profitRate;
	private String profitType;
	public String getProfit() {
		return profit;
	}
	public String getProfitDate() {
		return profitDate;
	}
	public String getProfitRate() {
		return profitRate;
	}
	public String getProfitType() {
		return profitType;
	}
	public void setProfit(String profit) {
		this.profit = profit;
	}
	public void setProfitDate(String profitDate) {
		this.profitDate = profitDate;
	}
	public void setProfitRate(String profitRate) {
		this.profitRate = profitRate;
	}
	public void setProfitType(String profitType) {
		this.profitType = profitType;
	}
	
}
