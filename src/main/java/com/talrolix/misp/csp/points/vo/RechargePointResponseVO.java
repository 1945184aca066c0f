/*
 * Response carrying a list of RechargePointConfigVO entries, stored and returned by reference
 * through one getter and setter pair on top of AbstractResponseVO.
 */
package com.talrolix.misp.csp.points.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

/**
 * 充值积分列表出参模型
 */
public class RechargePointResponseVO extends AbstractResponseVO {

	/**
	 * 积分列表
	 */
	private List<RechargePointConfigVO> rechargePointConfigVOList;

	public List<RechargePointConfigVO> getRechargePointConfigVOList() {
		return rechargePointConfigVOList;
	}

	public void setRechargePointConfigVOList(List<RechargePointConfigVO> rechargePointConfigVOList) {
		this.rechargePointConfigVOList = rechargePointConfigVOList;
	}

}
