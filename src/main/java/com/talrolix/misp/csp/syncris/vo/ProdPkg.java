/*
 * Carries one package record as a serializable bean: eight private fields, each read by a getter
 * and replaced by a setter, with no validation or derived values. Unset fields stay null, and
 * amount and premium are kept independently, so nothing here checks one against the other.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProdPkg implements Serializable{
	private BigDecimal amount;
	private Integer bonusChoice;
	private String laNo;
	private String pkgCode;
	private String pkgName;
	private String planCode;
	private BigDecimal premium;
	/**
	 * Integer here, while ProductItem keeps its unit as BigDecimal, so copying between the two
	 * needs an explicit conversion such as BigDecimal.valueOf(unit).
	 */
	private Integer unit;
	public BigDecimal getAmount() {
		return amount;
	}
	public Integer getBonusChoice() {
		return bonusChoice;
	}
	public String getLaNo() {
		return laNo;
	}
	public String getPkgCode() {
		return pkgCode;
	}
	public String getPkgName() {
		return pkgName;
	}
	public String getPlanCode() {
		return planCode;
	}
	public BigDecimal getPremium() {
		return premium;
	}
	public Integer getUnit() {
		return unit;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public void setBonusChoice(Integer bonusChoice) {
		this.bonusChoice = bonusChoice;
	}
	public void setLaNo(String laNo) {
		this.laNo = laNo;
	}
	public void setPkgCode(String pkgCode) {
		this.pkgCode = pkgCode;
	}
	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}
	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}
	public void setPremium(BigDecimal premium) {
		this.premium = premium;
	}
	public void setUnit(Integer unit) {
		this.unit = unit;
	}

}
