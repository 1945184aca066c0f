/*
 * Pairs an int company id with a company name. An instance is built either empty or from both
 * values and is edited through setters.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

/**
 * 公司实体bean
 */
public class CompanyPo implements Serializable{
	/**
	 * 公司id
	 */
	private int otherCompanyId;
	/**
	 * 公司名称
	 */
	private String OtherCompanyName;
	
	/**
	 * The no-argument form leaves the id at 0 and the name null until the setters run.
	 */
	public CompanyPo(){};
	public CompanyPo(int otherCompanyId,String otherCompanyName){
		this.otherCompanyId = otherCompanyId;
		OtherCompanyName = otherCompanyName;
	}
	public int getOtherCompanyId() {
		return otherCompanyId;
	}
	public String getOtherCompanyName() {
		return OtherCompanyName;
	}
	public void setOtherCompanyId(int otherCompanyId) {
		this.otherCompanyId = otherCompanyId;
	}
	public void setOtherCompanyName(String otherCompanyName) {
		OtherCompanyName = otherCompanyName;
	}
	
}
