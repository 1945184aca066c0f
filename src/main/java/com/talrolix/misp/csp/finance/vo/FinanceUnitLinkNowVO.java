/*
 * One fund row holding a code, a name, purcPrice, sellPrice, accumUnits and a pricing date, all as
 * Strings. FinanceUnitLinkDetailListResponseVO holds these rows in its financeUnitLinkItem list.
 */
package com.talrolix.misp.csp.finance.vo;

import java.io.Serializable;

public class FinanceUnitLinkNowVO implements Serializable{
	private String fundCode;
	private String fundName;
	/**
	 * Prices and units stay as text, so any arithmetic on them needs parsing by the caller; a null
	 * or blank field must also be handled there.
	 */
	private String purcPrice;
	private String sellPrice;
	private String accumUnits;
	private String pricingDate ;
	
	public String getAccumUnits() {
		return accumUnits;
	}
	public String getFundCode() {
		return fundCode;
	}
	public String getFundName() {
		return fundName;
	}
	public String getPricingDate() {
		return pricingDate;
	}
	public String getPurcPrice() {
		return purcPrice;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setAccumUnits(String accumUnits) {
		this.accumUnits = accumUnits;
	}
	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}
	public void setFundName(String fundName) {
		this.fundName = fundName;
	}
	public void setPricingDate(String pricingDate) {
		this.pricingDate = pricingDate;
	}
	public void setPurcPrice(String purcPrice) {
		this.purcPrice = purcPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	
}
