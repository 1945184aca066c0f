/*
 * Holds one address-table entry: an area id and name, a parentId and an int classId. The only
 * constructor sets all four together, and accessors read or change them afterwards.
 */
package com.talrolix.misp.csp.po;

import java.io.Serializable;

/**
 * 地址表大字段实体
 */
public class AddressPo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String parentId;
	private String areaId;
	private String areaName;
	private int classId;
	/**
	 * Because this is the only constructor, every instance starts with all four values supplied.
	 * Null ids are not checked.
	 */
	public AddressPo(String parentId,String areaId,String areaName,int classId){
		this.parentId = parentId;
		this.areaId = areaId;
		this.areaName = areaName;
		this.classId = classId;
	}
	public String getAreaId() {
		return areaId;
	}
	public String getAreaName() {
		return areaName;
	}
	public int getClassId() {
		return classId;
	}
	public String getParentId() {
		return parentId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setClassId(int classId) {
		this.classId = classId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	
}
