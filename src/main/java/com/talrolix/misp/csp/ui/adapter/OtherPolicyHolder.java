/*
 * Caches the views of one other-company policy row; the swipe layout and select icon are public so
 * code outside the package can reach them.
 */
package com.talrolix.misp.csp.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 
 * 功能：他司保单
 * 
 */
public class OtherPolicyHolder {
	final OtherPolicyAdapter adapter;

	TextView nameText;
	TextView stateText;
	TextView productText;
	TextView dateText;
	TextView endDateText;
	public LinearLayout swipeLayout;//滑动项显示的布局
	public ImageView selectIcon;//选中按钮
	
	public OtherPolicyHolder(OtherPolicyAdapter adapter){
		this.adapter = adapter;
	}
}
