/*
 * Request grouping three nested objects, an AccidentInfoVO, an AccidentPeopleVO and a
 * ReportPeopleVO, held in public fields with plain accessors.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

public class ReportRequestVO extends AbstractRequestVO {
	/**
	 * Each nested object stays null until set. The setters keep the reference given, so later
	 * changes to that object show through this request.
	 */
	public AccidentInfoVO accidentInfoVO;
	public AccidentPeopleVO accidentPeopleVO;
	public ReportPeopleVO reportPeopleVO;

	public AccidentInfoVO getAccidentInfoVO() {
		return accidentInfoVO;
	}

	public AccidentPeopleVO getAccidentPeopleVO() {
		return accidentPeopleVO;
	}

	public ReportPeopleVO getReportPeopleVO() {
		return reportPeopleVO;
	}

	public void setAccidentInfoVO(final AccidentInfoVO accidentInfoVO) {
		this.accidentInfoVO = accidentInfoVO;
	}

	public void setAccidentPeopleVO(final AccidentPeopleVO accidentPeopleVO) {
		this.accidentPeopleVO = accidentPeopleVO;
	}

	public void setReportPeopleVO(final ReportPeopleVO reportPeopleVO) {
		this.reportPeopleVO = reportPeopleVO;
	}

}
