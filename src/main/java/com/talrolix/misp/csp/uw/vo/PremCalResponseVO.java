/*
 * Result of a premium trial: per-item premiums as a list of ParamVO, plus the total, a discount
 * flag, the discount rate and the discounted premium. Every amount and the flag are strings, so
 * the receiver parses them before any arithmetic; shared response fields come from
 * AbstractResponseVO.
 */
package com.talrolix.misp.csp.uw.vo;

import com.talrolix.misp.csp.product.vo.ParamVO;
import com.talrolix.misp.pub.web.response.AbstractResponseVO;

import java.util.List;

public class PremCalResponseVO extends AbstractResponseVO {
	/**
	 * 折扣后保费
	 */
	private String discountPrem;
	/*
	 * 折扣率
	 */
	private String discountRate;
	/**
	 * 是否有折扣
	 */
	private String isDiscount;

	/**
	 * 保费列表
	 */
	private List<ParamVO> prems;
	/**
	 * 总保费
	 */
	private String sumPrem;

	public String getDiscountPrem() {
		return discountPrem;
	}
	public String getDiscountRate() {
		return discountRate;
	}
	public String getIsDiscount() {
		return isDiscount;
	}
	public List<ParamVO> getPrems() {
		return prems;
	}
	public String getSumPrem() {
		return sumPrem;
	}
	public void setDiscountPrem(String discountPrem) {
		this.discountPrem = discountPrem;
	}
	public void setDiscountRate(String discountRate) {
		this.discountRate = discountRate;
	}
	public void setIsDiscount(String isDiscount) {
		this.isDiscount = isDiscount;
	}
	public void setPrems(List<ParamVO> prems) {
		this.prems = prems;
	}
	public void setSumPrem(String sumPrem) {
		this.sumPrem = sumPrem;
	}
}
