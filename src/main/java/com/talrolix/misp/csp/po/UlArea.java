/*
 * Serializable area record of a name and a parent id, both strings null until set; parent ids are
 * text, so compare them with equals.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

/**
 * 省市区域实体bean (ul_t_pay_area)
 */
public class UlArea implements Serializable {
	private static final long serialVersionUID = 1L;

	private String areaName;
	private String parentId;
	public String getAreaName() {
		return areaName;
	}
	public String getParentId() {
		return parentId;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
}
