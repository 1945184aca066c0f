/*
 * Serializable holder of six string fields about the person reporting a claim, each null until
 * set. The fields are public and the getters and setters only read and write them, so direct field
 * access and accessor calls see the same values.
 */
package com.talrolix.misp.csp.claim.vo;

import java.io.Serializable;

/**
 * 报案人信息. Public fields like its sibling VOs; nothing is validated here.
 */
public class ReportPeopleVO implements Serializable {
	/**
	 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding or
	 * removing members changes it.
	 */
	public String address;
	public String claimerId;
	public String detailAddr;
	public String name;
	public String phoneNumber;
	public String relation;

	public String getAddress() {
		return address;
	}

	public String getClaimerId() {
		return claimerId;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getRelation() {
		return relation;
	}

	public void setAddress(final String address) {
		this.address = address;
	}

	public void setClaimerId(final String claimerId) {
		this.claimerId = claimerId;
	}

	public void setDetailAddr(final String detailAddr) {
		this.detailAddr = detailAddr;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPhoneNumber(final String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setRelation(final String relation) {
		this.relation = relation;
	}

}
