/*
 * Serializable bag of six accident strings (status, sum, type, area code, claim place, hospital),
 * with getters and setters that only read and assign.
 */
package com.talrolix.misp.csp.claim.vo;

import java.io.Serializable;

public class AccidentInfoVO implements Serializable {
	/**
	 * Fields are public, so callers can read or write them directly as well as through the
	 * accessors. No setter checks or converts its value, and accidentSum stays a string; this
	 * class does no numeric parsing of it.
	 */
	public String accidentStatu;
	public String accidentSum;
	public String accidentType;
	public String areaCode;
	public String claimPlace;
	public String hospital;

	public String getAccidentStatu() {
		return accidentStatu;
	}

	public String getAccidentSum() {
		return accidentSum;
	}

	public String getAccidentType() {
		return accidentType;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getClaimPlace() {
		return claimPlace;
	}

	public String getHospital() {
		return hospital;
	}

	public void setAccidentStatu(final String accidentStatu) {
		this.accidentStatu = accidentStatu;
	}

	public void setAccidentSum(final String accidentSum) {
		this.accidentSum = accidentSum;
	}

	public void setAccidentType(final String accidentType) {
		this.accidentType = accidentType;
	}

	public void setAreaCode(final String areaCode) {
		this.areaCode = areaCode;
	}

	public void setClaimPlace(final String claimPlace) {
		this.claimPlace = claimPlace;
	}

	public void setHospital(final String hospital) {
		this.hospital = hospital;
	}

}
