/*
 * Describes one bank for card-number matching with an internal code, a description, a UL bank code
 * and an int range from startPoint to endPoint. The constructor sets all of them, and setters can
 * change them later.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

/**银行code的封装类*/

public class BankCode implements Serializable{
	private static final long serialVersionUID = 1L;
	/**内部名称，外部接口调用银行使用的类型的字段*/
	private String code;
	/**用户银行类型的名称*/
	private String description;
	/**银行卡的编号位数起点，方便判断银行卡是否是此银行*/
	private int startPoint;
	/**银行卡的编号位数终点，同上*/
	private int endPoint;
	/**UL系统中的银行Code*/
	private String ulBankCode;
	
	/**
	 * The UL code arrives as ulBankcode and is stored in ulBankCode. startPoint and endPoint are
	 * stored as given, with no check that start does not exceed end.
	 */
	public BankCode(String code, String description, int startPoint,
			int endPoint, String ulBankcode) {
		super();
		this.code = code;
		this.description = description;
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.ulBankCode = ulBankcode;
	}
	/**
	 * Returns the class's serialization version constant and touches no instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getCode() {
		return code;
	}
	public String getDescription() {
		return description;
	}
	public int getEndPoint() {
		return endPoint;
	}
	public int getStartPoint() {
		return startPoint;
	}
	public String getUlBankCode() {
		return ulBankCode;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEndPoint(int endPoint) {
		this.endPoint = endPoint;
	}
	public void setStartPoint(int startPoint) {
		this.startPoint = startPoint;
	}
	public void setUlBankCode(String ulBankCode) {
		this.ulBankCode = ulBankCode;
	}

	
}
