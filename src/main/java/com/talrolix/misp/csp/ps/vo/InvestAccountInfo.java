/*
 * Holds one investment account line as four Strings: name, accumulated units, fund code and
 * withdrawal rate, behind plain getters and setters. Numeric values such as accumUnits and
 * surrRate stay text and are neither parsed nor range-checked here, so a caller must parse them
 * before any calculation.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

/**
 * 投资账户信息
 */
public class InvestAccountInfo implements Serializable {
	/**
	 * 投资账户的中文名称
	 */
	private String accountName;

	/**
	 * 投资账户的累计单位数
	 */
	private String accumUnits;

	/**
	 * 投资账户的基金代码
	 */
	private String fundCode;

	/**
	 * 提取比例
	 */
	private String surrRate;

	public String getAccountName() {
		return accountName;
	}

	public String getAccumUnits() {
		return accumUnits;
	}

	public String getFundCode() {
		return fundCode;
	}

	public String getSurrRate() {
		return surrRate;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccumUnits(String accumUnits) {
		this.accumUnits = accumUnits;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public void setSurrRate(String surrRate) {
		this.surrRate = surrRate;
	}

}
