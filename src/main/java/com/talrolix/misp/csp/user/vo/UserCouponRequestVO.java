/*
 * Carries the ID of the coupon configuration a user asks to claim. The field is a primitive long,
 * so a request that never sets it reads 0, not null.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.request.AbstractRequestVO;

/**
 * 领取优惠券请求
 */
public class UserCouponRequestVO extends AbstractRequestVO{

	/**
	 * 优惠券配置ID
	 */
	public long couponConfigId;

	public long getCouponConfigId() {
		return couponConfigId;
	}

	public void setCouponConfigId(long couponConfigId) {
		this.couponConfigId = couponConfigId;
	}
}
