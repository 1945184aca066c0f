/*
 * Pairs a marriage id with its text label, both strings, built either empty or from both values.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

/**
 * 婚姻实体bean
 */
public class MarriagePo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String marriageId;
	private String marriage;
	/**
	 * The empty constructor leaves both values null until they are set.
	 */
	public MarriagePo(){}
	/**
	 * Takes the id first and the label second.
	 */
	public MarriagePo(String marriageId ,String marriage){
		this.marriageId = marriageId;
		this.marriage = marriage;
	}
	public String getMarriage() {
		return marriage;
	}
	public String getMarriageId() {
		return marriageId;
	}
	public void getMarriageId(String marriageId) {
		this.marriageId = marriageId;
	}
	public void setMarriageId(String marriageId) {
		this.marriageId = marriageId;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	
}
