/*
 * Stores an error's type text and detail text and formats both in toString.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

public class ValidityError implements Serializable {
	private String errorDetailDesc;
	private String errorTypeDesc;
	public ValidityError() {
		
	}
	/**
	 * Takes type first and detail second, so swapping the arguments silently swaps the two texts.
	 */
	public ValidityError(String errorTypeDesc, String errorDetailDesc) {
		super();
		this.errorDetailDesc = errorDetailDesc;
		this.errorTypeDesc = errorTypeDesc;
	}
	public String getErrorDetailDesc() {
		return errorDetailDesc;
	}

	public String getErrorTypeDesc() {
		return errorTypeDesc;
	}

	public void setErrorDetailDesc(String errorDetailDesc) {
		this.errorDetailDesc = errorDetailDesc;
	}

	public void setErrorTypeDesc(String errorTypeDesc) {
		this.errorTypeDesc = errorTypeDesc;
	}

	@Override
	public String toString() {
		// Type "A" and detail "B" give ValidityErrors{errorTypeDesc:A;errorDetailDesc:B}. with the
		// trailing period; null fields print as null.
		return "ValidityErrors{errorTypeDesc:" + this.errorTypeDesc + ";"
				+ "errorDetailDesc:" + this.errorDetailDesc + "}.";
	}
}
