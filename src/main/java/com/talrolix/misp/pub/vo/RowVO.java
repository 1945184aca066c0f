/*
 * One labelled line of a detail view: two strings, a label and its value, both null until set.
 */
package com.talrolix.misp.pub.vo;

import java.io.Serializable;

/**
 * 详情中的一行：名称与值
 */
public class RowVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String rowName;

	private String rowValue;

	public String getRowName() {
		return rowName;
	}

	public void setRowName(String rowName) {
		this.rowName = rowName;
	}

	public String getRowValue() {
		return rowValue;
	}

	public void setRowValue(String rowValue) {
		this.rowValue = rowValue;
	}
}
