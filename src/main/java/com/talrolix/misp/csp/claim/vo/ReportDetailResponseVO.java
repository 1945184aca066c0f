/*
 * Response for one accident report, combining a nested AccidentInfoVO and AccidentPeopleVO with
 * the report's number, date, time, status code and description, contact phone and a trip message.
 * Fields are public and the accessors only read and assign them, so the nested objects are shared
 * by reference with whoever set them.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class ReportDetailResponseVO extends AbstractResponseVO {

	public AccidentInfoVO accidentInfoVO;
	public AccidentPeopleVO accidentPeopleVO;
	/**
	 * reportDate is a primitive long, while reportTime is a string. The class does not derive one
	 * from the other, so both must be set separately, and an unset reportDate reads 0.
	 */
	public long reportDate;
	public String reportLinkTel;
	public String reportNo;
	/**
	 * reportStatus is a numeric code whose text goes in reportStatusDesc, and nothing keeps the
	 * two consistent.
	 */
	public long reportStatus;
	public String reportStatusDesc;
	public String reportTime;
	public String tripMessage;

	public AccidentInfoVO getAccidentInfoVO() {
		return accidentInfoVO;
	}

	public AccidentPeopleVO getAccidentPeopleVO() {
		return accidentPeopleVO;
	}

	public long getReportDate() {
		return reportDate;
	}

	public String getReportLinkTel() {
		return reportLinkTel;
	}

	public String getReportNo() {
		return reportNo;
	}

	public long getReportStatus() {
		return reportStatus;
	}

	public String getReportStatusDesc() {
		return reportStatusDesc;
	}

	public String getReportTime() {
		return reportTime;
	}

	public String getTripMessage() {
		return tripMessage;
	}

	public void setAccidentInfoVO(final AccidentInfoVO accidentInfoVO) {
		this.accidentInfoVO = accidentInfoVO;
	}

	public void setAccidentPeopleVO(final AccidentPeopleVO accidentPeopleVO) {
		this.accidentPeopleVO = accidentPeopleVO;
	}

	public void setReportDate(final long reportDate) {
		this.reportDate = reportDate;
	}

	public void setReportLinkTel(final String reportLinkTel) {
		this.reportLinkTel = reportLinkTel;
	}

	public void setReportNo(final String reportNo) {
		this.reportNo = reportNo;
	}

	public void setReportStatus(final long reportStatus) {
		this.reportStatus = reportStatus;
	}

	public void setReportStatusDesc(final String reportStatusDesc) {
		this.reportStatusDesc = reportStatusDesc;
	}

	public void setReportTime(final String reportTime) {
		this.reportTime = reportTime;
	}

	public void setTripMessage(final String tripMessage) {
		this.tripMessage = tripMessage;
	}

}
