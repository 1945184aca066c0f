/*
 * Holds one question's answer data as a serializable bean: ten numbered fill values plus notes,
 * sortNum and yesNo, all Strings with plain getters and setters and nothing validated or derived.
 */
package com.talrolix.misp.csp.syncris.vo;

import java.io.Serializable;

public class Question implements Serializable {

	/**
	 * The fill values are declared as 1, 10, then 2 to 9, which affects nothing; each has its own
	 * field, so reading all ten means calling getFillValue1 through getFillValue10 individually.
	 */
	private String fillValue1;
	private String fillValue10;
	private String fillValue2;
	private String fillValue3;
	private String fillValue4;
	private String fillValue5;
	private String fillValue6;
	private String fillValue7;
	private String fillValue8;
	private String fillValue9;
	private String notes;
	/**
	 * A String, so comparing two sortNum values as text puts "10" before "2"; parse them first
	 * where numeric order matters.
	 */
	private String sortNum;
	/**
	 * A String rather than a boolean, so any text, null included, is accepted.
	 */
	private String yesNo;

	public String getFillValue1() {
		return fillValue1;
	}

	public String getFillValue10() {
		return fillValue10;
	}

	public String getFillValue2() {
		return fillValue2;
	}

	public String getFillValue3() {
		return fillValue3;
	}

	public String getFillValue4() {
		return fillValue4;
	}

	public String getFillValue5() {
		return fillValue5;
	}

	public String getFillValue6() {
		return fillValue6;
	}

	public String getFillValue7() {
		return fillValue7;
	}

	public String getFillValue8() {
		return fillValue8;
	}

	public String getFillValue9() {
		return fillValue9;
	}

	public String getNotes() {
		return notes;
	}

	public String getSortNum() {
		return sortNum;
	}

	public String getYesNo() {
		return yesNo;
	}

	public void setFillValue1(String fillValue1) {
		this.fillValue1 = fillValue1;
	}

	public void setFillValue10(String fillValue10) {
		this.fillValue10 = fillValue10;
	}

	public void setFillValue2(String fillValue2) {
		this.fillValue2 = fillValue2;
	}

	public void setFillValue3(String fillValue3) {
		this.fillValue3 = fillValue3;
	}

	public void setFillValue4(String fillValue4) {
		this.fillValue4 = fillValue4;
	}

	public void setFillValue5(String fillValue5) {
		this.fillValue5 = fillValue5;
	}

	public void setFillValue6(String fillValue6) {
		this.fillValue6 = fillValue6;
	}

	public void setFillValue7(String fillValue7) {
		this.fillValue7 = fillValue7;
	}

	public void setFillValue8(String fillValue8) {
		this.fillValue8 = fillValue8;
	}

	public void setFillValue9(String fillValue9) {
		this.fillValue9 = fillValue9;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setSortNum(String sortNum) {
		this.sortNum = sortNum;
	}

	public void setYesNo(String yesNo) {
		this.yesNo = yesNo;
	}

}
