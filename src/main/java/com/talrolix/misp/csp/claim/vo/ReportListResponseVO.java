/*
 * Response wrapping a list of ReportItemResponseVO rows in a public field, with a getter and
 * setter that only read and assign it.
 */
package com.talrolix.misp.csp.claim.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class ReportListResponseVO extends AbstractResponseVO {
	public List<ReportItemResponseVO> list;

	public List<ReportItemResponseVO> getList() {
		return list;
	}

	public void setList(List<ReportItemResponseVO> list) {
		this.list = list;
	}

}
