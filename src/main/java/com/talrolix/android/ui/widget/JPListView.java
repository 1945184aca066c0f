/*
 * A list view that adds one empty View as a header and one as a footer during construction, so the
 * adapter's items always sit between these two rows.
 */
package com.talrolix.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 首尾各带一个空白视图的ListView
 */
public class JPListView extends OverScrollListView {
	
	private Context context;

	/**
	 * 构造函数
	 * @param context
	 */
	public JPListView(Context context) {
		super(context);
		this.context = context;
		this.init();
	}
	
	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public JPListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.init();
	}
	
	private void init(){
		View headView = new View(this.context);
		View listFootView = new View(this.context);
		// Both extra rows count toward the list's total item count and positions, so position
		// arithmetic must allow for one header and one footer.
		this.addHeaderView(headView);
		this.addFooterView(listFootView);
	}

}
