/*
 * Request object describing a person in an accident: accident time, birth, certificate number and
 * type, gender and name, all kept as strings in public fields with plain accessors.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class AccidentPeopleVO extends AbstractRequestVO {
	/**
	 * accidentTime and birth are unparsed strings, and the setters store whatever format the
	 * caller passes, null included.
	 */
	public String accidentTime;
	public String birth;
	public String certiNo;
	public String certiType;
	public String gender;
	public String name;

	public String getAccidentTime() {
		return accidentTime;
	}

	public String getBirth() {
		return birth;
	}

	public String getCertiNo() {
		return certiNo;
	}

	public String getCertiType() {
		return certiType;
	}

	public String getGender() {
		return gender;
	}

	public String getName() {
		return name;
	}

	public void setAccidentTime(final String accidentTime) {
		this.accidentTime = accidentTime;
	}

	public void setBirth(final String birth) {
		this.birth = birth;
	}

	public void setCertiNo(final String certiNo) {
		this.certiNo = certiNo;
	}

	public void setCertiType(final String certiType) {
		this.certiType = certiType;
	}

	public void setGender(final String gender) {
		this.gender = gender;
	}

	public void setName(final String name) {
		this.name = name;
	}

}
