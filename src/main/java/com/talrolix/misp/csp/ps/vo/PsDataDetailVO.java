/*
 * Carries the detail of one change item behind plain accessors: a long infoId, a name, the reasion
 * text, two flags and a list of RowGroupVO rows.
 */
package com.talrolix.misp.csp.ps.vo;

import com.talrolix.misp.pub.vo.RowGroupVO;

import java.io.Serializable;
import java.util.List;

public class PsDataDetailVO implements Serializable{
	/**
	 * 保全批单号
	 */
	private long infoId;
	private String psName;
	private String reasion;
	/**
	 * Both flags are primitive booleans, so they read false until set and cannot be null.
	 */
	private boolean haveLost;
	private boolean asDefalutAccount;
	/**
	 * getRowGroup returns and setRowGroup stores this same List reference, so changes made through
	 * either side show up in the other. It stays null until set.
	 */
	private List<RowGroupVO> rowGroup;

	
	public long getInfoId() {
		return infoId;
	}
	public String getPsName() {
		return psName;
	}
	public String getReasion() {
		return reasion;
	}
	public List<RowGroupVO> getRowGroup() {
		return rowGroup;
	}
	public boolean isAsDefalutAccount() {
		return asDefalutAccount;
	}
	public boolean isHaveLost() {
		return haveLost;
	}
	public void setAsDefalutAccount(boolean asDefalutAccount) {
		this.asDefalutAccount = asDefalutAccount;
	}
	public void setHaveLost(boolean haveLost) {
		this.haveLost = haveLost;
	}
	public void setInfoId(long infoId) {
		this.infoId = infoId;
	}

	public void setPsName(String psName) {
		this.psName = psName;
	}
	public void setReasion(String reasion) {
		this.reasion = reasion;
	}
	public void setRowGroup(List<RowGroupVO> rowGroup) {
		this.rowGroup = rowGroup;
	}
	
}
