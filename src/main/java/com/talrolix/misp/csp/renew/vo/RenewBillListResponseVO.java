/*
 * Response carrying the list of premium periods awaiting payment. The list is held by reference
 * and stays null until set.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * @功能：待缴纳保费列表
 *
 */
public class RenewBillListResponseVO extends AbstractResponseVO{
	
	private List<RenewBillItemVO> renewBillItem; // 待缴纳保费列表条目
	
	

	public List<RenewBillItemVO> getRenewBillItem() {
		return renewBillItem;
	}

	public void setRenewBillItem(List<RenewBillItemVO> renewBillItem) {
		this.renewBillItem = renewBillItem;
	}
}
