/*
 * Returns how many coupons the current user holds after a claim. The count is a public primitive
 * long, so it reads 0 until it is set.
 */
package com.talrolix.misp.csp.user.vo;

import com.talrolix.misp.pub.web.response.AbstractResponseVO;

/**
 * 领取优惠券响应
 */
public class UserCouponResponseVO extends AbstractResponseVO{

	/**
	 * 当前用户拥有的优惠券数目
	 */
	public long userCouponCount;

	public long getUserCouponCount() {
		return userCouponCount;
	}

	public void setUserCouponCount(long userCouponCount) {
		this.userCouponCount = userCouponCount;
	}
	
}
