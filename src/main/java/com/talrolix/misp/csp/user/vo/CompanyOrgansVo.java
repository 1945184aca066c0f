/*
 * Wraps a list of CompanyOrganVo entries as one response.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * 营销机构表的集合VO对象
 *
 */
public class CompanyOrgansVo extends AbstractResponseVO {

	private List<CompanyOrganVo> listCompanyOrganVo;

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this object. It
	 * is null until set.
	 */
	public List<CompanyOrganVo> getListCompanyOrganVo() {
		return listCompanyOrganVo;
	}

	public void setListCompanyOrganVo(List<CompanyOrganVo> listCompanyOrganVo) {
		this.listCompanyOrganVo = listCompanyOrganVo;
	}
	
}
