/*
 * Describes one kind of user account with three strings: an internal code, a display description
 * and the matching UL account type. The constructor sets all three, and setters can change them
 * later.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

public class AccountType implements Serializable {
	private static final long serialVersionUID = 1L;
	/**内部名称，外部接口调用银行使用的类型的字段*/
	private String code;
	/**用户账户类型的名称*/
	private String description;
	/**UL系统的账户类型，调用外部接口时接口需要的参数*/
	private String ulAccountType;
	

	public AccountType(String code, String description, String ulAccountType) {
		this.code = code;
		this.description = description;
		this.ulAccountType = ulAccountType;
	}
	/**
	 * Static accessor that only returns the serialization version constant and reads no instance
	 * state.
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
	public String getUlAccountType() {
		return ulAccountType;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setUlAccountType(String ulAccountType) {
		this.ulAccountType = ulAccountType;
	}
	
}
