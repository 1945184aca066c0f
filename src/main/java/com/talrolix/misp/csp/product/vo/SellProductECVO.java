package com.talrolix.misp.csp.product.vo;

import java.io.Serializable;

/**
 * 销售产品和保司对应的产品的关系vo
 *
 */
public class SellProductECVO implements Serializable {
	/**
	 * Every field is a String, so serialization needs nothing more, and each field stays null
	 * until its setter runs.
	 */
	private String ecName;
	private String ecNameDesc;
	private String ecValue;
	private String mappingType;
	
	/**
	 * @return the ecName
	 */
	public String getEcName() {
		return ecName;
	}
	/**
	 * @return the ecNameDesc
	 */
	public String getEcNameDesc() {
		return ecNameDesc;
	}
	/**
	 * @return the ecValue
	 */
	public String getEcValue() {
		return ecValue;
	}
	/** 
	 * @return the mappingType
	 */
	public String getMappingType() {
		return mappingType;
	}
	/**
	 * @param ecName the ecName to set
	 */
	public void setEcName(String ecName) {
		this.ecName = ecName;
	}
	/**
	 * @param ecNameDesc the ecNameDesc to set
	 */
	public void setEcNameDesc(String ecNameDesc) {
		this.ecNameDesc = ecNameDesc;
	}
	/**
	 * @param ecValue the ecValue to set
	 */
	public void setEcValue(String ecValue) {
		this.ecValue = ecValue;
	}
	/**
	 * @param mappingType the mappingType to set
	 */
	public void setMappingType(String mappingType) {
		this.mappingType = mappingType;
	}
	
	
}
