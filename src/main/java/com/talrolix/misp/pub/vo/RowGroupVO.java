/*
 * Titled group of rows; a screen can show a list of these groups as headed sections of name/value
 * rows.
 */
package com.talrolix.misp.pub.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 详情中的一组行，带组标题
 */
public class RowGroupVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String groupTitle;

	/**
	 * Stored as given, not copied; null until set.
	 */
	private List<RowVO> rows;

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	public List<RowVO> getRows() {
		return rows;
	}

	public void setRows(List<RowVO> rows) {
		this.rows = rows;
	}
}
