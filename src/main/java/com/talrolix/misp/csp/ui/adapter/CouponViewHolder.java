/*
 * Holds the five text views of one coupon row. CouponLogAdapter.getView creates it and stores it
 * as the row's tag, so recycled rows skip the view lookups.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.TextView;

/**
 * @Filename : CouponViewHolder.java
 * @Description : 优惠券列表项视图持有类
 */
class CouponViewHolder {
	final CouponLogAdapter adapter;
	TextView sendTimeView;
	TextView nameView;
	TextView phoneView;
	TextView endTimeView;
	TextView labelView;

	CouponViewHolder(CouponLogAdapter adapter) {
		this.adapter = adapter;
	}
}
