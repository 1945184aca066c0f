/*
 * Serializable country code-name pair set only by the constructor; it has no setters or
 * no-argument constructor, so the pair stays fixed.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

/**
 * 国籍实体bean
 */
public class CountryPo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String countryCode;
	private String countryName;
	public CountryPo(String countryCode ,String countryName){
		this.countryCode = countryCode;
		this.countryName = countryName;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public String getCountryName() {
		return countryName;
	}
	
}
