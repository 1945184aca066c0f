/*
 * Response holding four yield figures over different spans on top of AbstractResponseVO; each
 * figure is a String that is set and read with no conversion.
 */
package com.talrolix.misp.csp.finance.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class FinanceUnitLinkYieldItemResponseVO extends AbstractResponseVO {

	
	/**
	 * The four yields are independent, so setting one neither fills nor checks the others; a
	 * response may carry any subset, with the rest left null.
	 */
	private String sevenDateYield;
	private String monthYield;
	private String halfYearYield;
	private String yearYield;
	public String getHalfYearYield() {
		return halfYearYield;
	}
	public String getMonthYield() {
		return monthYield;
	}
	public String getSevenDateYield() {
		return sevenDateYield;
	}
	public String getYearYield() {
		return yearYield;
	}
	public void setHalfYearYield(String halfYearYield) {
		this.halfYearYield = halfYearYield;
	}
	public void setMonthYield(String monthYield) {
		this.monthYield = monthYield;
	}
	public void setSevenDateYield(String sevenDateYield) {
		this.sevenDateYield = sevenDateYield;
	}
	public void setYearYield(String yearYield) {
		this.yearYield = yearYield;
	}
	
	
}
