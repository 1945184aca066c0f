/*
 * Describes one marketing organ as a response object: its id, short name, parent id and address,
 * all kept as Strings.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 营销机构表的VO对象
 *
 */
public class CompanyOrganVo extends AbstractResponseVO {
	// 营销机构ID
	private String organId;
	// 营销机构名称
	private String abbrName;
	// 父节点ID
	private String parentId;
	// 地址
	private String address;

	public String getAbbrName() {
		return abbrName;
	}

	public String getAddress() {
		return address;
	}

	public String getOrganId() {
		return organId;
	}

	/**
	 * Returns the parent id as set. Nothing here checks that it names an existing organ, and it is
	 * null if never set.
	 */
	public String getParentId() {
		return parentId;
	}

	public void setAbbrName(String abbrName) {
		this.abbrName = abbrName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setOrganId(String organId) {
		this.organId = organId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
