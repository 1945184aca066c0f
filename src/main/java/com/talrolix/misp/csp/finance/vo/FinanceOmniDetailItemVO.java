/*
 * Carries one detail row: a date, a type, an account value, an amount and a rate. Each value is
 * held as a String and is set and read through paired accessors with no checks.
 */
package com.talrolix.misp.csp.finance.vo;

import java.io.Serializable;

/**
 * Serializable, and the element type of the list held by FinanceOmniDetailListResponseVO; every
 * field is null until its setter runs.
 */
public class FinanceOmniDetailItemVO implements Serializable{
	private String  distriDate	;
	private String  distriType;
	private String  accountValue;
	private String  distriAmount ;
	/**
	 * The rate is kept as text like the other figures, so this class fixes no numeric format or
	 * rounding; that is left to whoever fills or reads it.
	 */
	private String  intRate ;
	
	public String getAccountValue() {
		return accountValue;
	}
	public String getDistriAmount() {
		return distriAmount;
	}
	public String getDistriDate() {
		return distriDate;
	}
	public String getDistriType() {
		return distriType;
	}
	public String getIntRate() {
		return intRate;
	}
	public void setAccountValue(String accountValue) {
		this.accountValue = accountValue;
	}
	public void setDistriAmount(String distriAmount) {
		this.distriAmount = distriAmount;
	}
	public void setDistriDate(String distriDate) {
		this.distriDate = distriDate;
	}
	public void setDistriType(String distriType) {
		this.distriType = distriType;
	}
	public void setIntRate(String intRate) {
		this.intRate = intRate;
	}
	
}
