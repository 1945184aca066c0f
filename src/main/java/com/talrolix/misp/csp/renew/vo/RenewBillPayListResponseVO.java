/*
 * Response wrapping a policy's payment history rows. The list is kept by reference and is null,
 * not empty, until set.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * @功能：保单缴费历史查询
 *
 */
public class RenewBillPayListResponseVO extends  AbstractResponseVO{
	
	private List<RenewBillPayItemVO> renewBillPayList; // 缴费历史条目列表

	public List<RenewBillPayItemVO> getRenewBillPayList() {
		return renewBillPayList;
	}

	public void setRenewBillPayList(List<RenewBillPayItemVO> renewBillPayList) {
		this.renewBillPayList = renewBillPayList;
	}
	
}
