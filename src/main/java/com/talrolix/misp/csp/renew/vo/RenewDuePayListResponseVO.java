/*
 * Response listing policies with premiums due. The list is stored by reference and stays null
 * until set.
 */
package com.talrolix.misp.csp.renew.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * @功能：待缴纳保费保单列表
 *
 */
public class RenewDuePayListResponseVO extends AbstractResponseVO{
	
	private List<RenewDuePayItemVO> renewDuePayPolicyList;//待缴纳保费保单条目列表

	public List<RenewDuePayItemVO> getRenewDuePayPolicyList() {
		return renewDuePayPolicyList;
	}

	public void setRenewDuePayPolicyList(
			List<RenewDuePayItemVO> renewDuePayPolicyList) {
		this.renewDuePayPolicyList = renewDuePayPolicyList;
	}
}
