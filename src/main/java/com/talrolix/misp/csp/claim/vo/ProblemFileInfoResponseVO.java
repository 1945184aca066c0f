/*
 * Response describing one problem file: its case id, category, description and file number, all
 * strings held in private fields with plain accessors.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

public class ProblemFileInfoResponseVO extends AbstractResponseVO {
	/**
	 * caseId is a String here, unlike the long caseId in ClaimResponseVO, so a value cannot pass
	 * between the two without conversion.
	 */
	private String caseId;
	private String fileCata;
	private String fileDescription;
	private String fileNo;

	public String getCaseId() {
		return caseId;
	}

	public String getFileCata() {
		return fileCata;
	}

	public String getFileDescription() {
		return fileDescription;
	}

	public String getFileNo() {
		return fileNo;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}

	public void setFileCata(String fileCata) {
		this.fileCata = fileCata;
	}

	public void setFileDescription(String fileDescription) {
		this.fileDescription = fileDescription;
	}

	public void setFileNo(String fileNo) {
		this.fileNo = fileNo;
	}

}
