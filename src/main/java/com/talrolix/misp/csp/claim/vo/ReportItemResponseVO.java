/*
 * Response row for one report in a list, holding the accident name and type, a numeric case id and
 * the report number in public fields with plain accessors.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class ReportItemResponseVO extends AbstractResponseVO {
	public String accidentName;
	public String accidentType;
	/**
	 * caseId is a primitive long, so an item built without it reports 0.
	 */
	public long caseId;
	public String reportNo;

	public String getAccidentName() {
		return accidentName;
	}

	public String getAccidentType() {
		return accidentType;
	}

	public long getCaseId() {
		return caseId;
	}

	public String getReportNo() {
		return reportNo;
	}

	public void setAccidentName(final String accidentName) {
		this.accidentName = accidentName;
	}

	public void setAccidentType(final String accidentType) {
		this.accidentType = accidentType;
	}

	public void setCaseId(final long caseId) {
		this.caseId = caseId;
	}

	public void setReportNo(final String reportNo) {
		this.reportNo = reportNo;
	}

}
