/*
 * Premium figures for a service item, nested inside PsDataResponseVO. Amounts use mixed types:
 * four primitive longs, one nullable Long and four Strings. Callers must handle each type on its
 * own terms, because the class performs no conversion or validation.
 */
package com.talrolix.misp.csp.ps.vo;

import java.io.Serializable;

/** 
 * 获取服务项相关信息返回对象内部
 */
public class PsProductInfoVO implements Serializable{
	/**基限金额（迟交情况下，受该金额限制）*/
	private long basePrem;
	/** 基本保费*/
	private long baseRadix;
	/** 折扣保费*/
	private String discountPrem;
	
	/**每次方式保费（到账户）*/            
	private Long eachPerSumPrem; 
	/**多次交用倍数（年份）*/
	private long multiMode;
	/**多次交用基数（保费）*/
	private long multiple;
	/** 应缴保费*/
	private String sumPrem;
	/** 缴费保费总额*/
	private String sumAddup;
	/** 期交保费*/
	private String sumYearAddup;
	
	/**
	 * The long fields default to 0, so a value that was never set cannot be told apart from a real
	 * zero.
	 */
	public long getBasePrem() {
		return basePrem;
	}
	public long getBaseRadix() {
		return baseRadix;
	}
	/**
	 * The String amounts are returned exactly as stored; any numeric parsing and its failure cases
	 * are left to the caller.
	 */
	public String getDiscountPrem() {
		return discountPrem;
	}
	/**
	 * Boxed Long, so this may return null; assigning it straight to a long, as in long v =
	 * getEachPerSumPrem(), throws NullPointerException when it was never set.
	 */
	public Long getEachPerSumPrem() {
		return eachPerSumPrem;
	}
	public long getMultiMode() {
		return multiMode;
	}
	public long getMultiple() {
		return multiple;
	}
	public String getSumAddup() {
		return sumAddup;
	}
	public String getSumPrem() {
		return sumPrem;
	}
	public String getSumYearAddup() {
		return sumYearAddup;
	}
	public void setBasePrem(long basePrem) {
		this.basePrem = basePrem;
	}
	public void setBaseRadix(long baseRadix) {
		this.baseRadix = baseRadix;
	}
	public void setDiscountPrem(String discountPrem) {
		this.discountPrem = discountPrem;
	}
	/**
	 * Accepts null, unlike the primitive-long setters.
	 */
	public void setEachPerSumPrem(Long eachPerSumPrem) {
		this.eachPerSumPrem = eachPerSumPrem;
	}
	public void setMultiMode(long multiMode) {
		this.multiMode = multiMode;
	}
	public void setMultiple(long multiple) {
		this.multiple = multiple;
	}
	public void setSumAddup(String sumAddup) {
		this.sumAddup = sumAddup;
	}
	public void setSumPrem(String sumPrem) {
		this.sumPrem = sumPrem;
	}
	public void setSumYearAddup(String sumYearAddup) {
		this.sumYearAddup = sumYearAddup;
	}
	
}
